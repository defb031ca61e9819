package bpot.ui;

/**
 * Opens the group editor with empty initial text.
 */
final class ClearTextAction
implements Action {
    private LoginScreen2 screen;

    ClearTextAction(LoginScreen2 loginScreen2) {
        this.screen = loginScreen2;
    }

    public final void execute() {
        this.screen.showGroupEditor("");
    }
}
