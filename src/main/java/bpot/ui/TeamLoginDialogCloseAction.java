/*
 * Keeps nothing from the LoginAction it is built with; running it hides BuddyScreen's dialog.
 */
package bpot.ui;

/**
 * Close button of the login dialog.
 */
final class TeamLoginDialogCloseAction
implements Action {
    TeamLoginDialogCloseAction(LoginAction loginAction) {
    }

    public final void execute() {
        BuddyScreen.getInstance().hideDialog();
    }
}
