/*
 * When executed, shows the shared BuddyScreen's smiley grid.
 */
package bpot.ui;

final class CloseChatAction implements Action {

	CloseChatAction(BuddyChatScreen screen) {
	}

	@Override
	public final void execute() {
		BuddyScreen.getInstance().showSmileyGrid();
	}
}
