package bpot.ui;

/**
 * Shows form.screen inside the menu screen.
 */
final class ShowLoginAction
implements Action {
    private ChatScreen3 form;

    ShowLoginAction(ChatScreen3 chatScreen3) {
        this.form = chatScreen3;
    }

    public final void execute() {
        BuddyScreen.getInstance().menuScreen.showGroupEditor(this.form.title);
    }
}
