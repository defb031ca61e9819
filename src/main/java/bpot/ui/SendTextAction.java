/*
 * Inserts BuddyScreen.pendingText, which ReadInputAction fills, into the chat input field unless
 * it is empty.
 */
package bpot.ui;

final class SendTextAction implements Action
{
    private ChatScreen screen;

    SendTextAction(final ChatScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        if (!BuddyScreen.pendingText.equals("")) {
            this.screen.inputField.insertText(BuddyScreen.pendingText);
        }
    }
}
