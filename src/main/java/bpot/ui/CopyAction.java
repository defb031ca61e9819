/*
 * Copies the text selected in the owning chat screen's log into BuddyScreen's shared pending text.
 */
package bpot.ui;

final class CopyAction implements Action {

	private BuddyChatScreen owner;

	CopyAction(BuddyChatScreen buddyChatScreen) {
		this.owner = buddyChatScreen;
	}

	@Override
	public final void execute() {
		String selected = this.owner.chatLog.getSelectedText();
		// An empty selection keeps the earlier pending text.
		if (!selected.equals("")) {
			bpot.ui.BuddyScreen.pendingText = selected;
		}
	}
}
