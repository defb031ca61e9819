/*
 * Opens the menu screen's group editor, prefilled with this chat screen's title.
 */
package bpot.ui;

final class ShowLoginAction
implements Action {
    private BuddyChatScreen form;

    ShowLoginAction(BuddyChatScreen buddyChatScreen) {
        this.form = buddyChatScreen;
    }

    public final void execute() {
        BuddyScreen.getInstance().menuScreen.showGroupEditor(this.form.title);
    }
}
