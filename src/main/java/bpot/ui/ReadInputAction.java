/*
 * Copies the text box's selected text into the shared BuddyScreen.pendingText, keeping the
 * previous value when the selection is empty.
 */
package bpot.ui;

final class ReadInputAction implements Action
{
    private ChatScreen screen;

    ReadInputAction(final ChatScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        final String d = this.screen.textBox.getSelectedText();
        if (!d.equals("")) {
            BuddyScreen.pendingText = d;
        }
    }
}
