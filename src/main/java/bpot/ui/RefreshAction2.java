package bpot.ui;

/**
 * Close button of the login dialog.
 */
final class RefreshAction2
implements Action {
    RefreshAction2(LoginAction loginAction) {
    }

    public final void execute() {
        BuddyScreen.getInstance().hideDialog();
    }
}
