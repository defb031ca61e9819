/*
 * Inserts BuddyScreen's shared pendingText into the owning chat screen's input box, passing the
 * same static value that was tested.
 */
package bpot.ui;

final class PasteAction implements Action {

	private BuddyChatScreen owner;

	PasteAction(BuddyChatScreen buddyChatScreen) {
		this.owner = buddyChatScreen;
	}

	@Override
	public final void execute() {
		String clip = bpot.ui.BuddyScreen.pendingText;
		// An empty clipboard inserts nothing. Otherwise the text goes in at the input cursor.
		if (!clip.equals("")) {
			this.owner.inputBox.insertText(bpot.ui.BuddyScreen.pendingText);
		}
	}
}
