/*
 * Opens a chat for the TeamLoginScreen's selected list entry, keyed by its url; the entry is read
 * when the key fires, not when the action is built.
 */
package bpot.ui;

final class TeamChatToGroupAction implements bpot.ui.Action {
	private TeamLoginScreen owner;

	TeamChatToGroupAction(TeamLoginScreen owner) {
		this.owner = owner;
	}

	@Override
	public void execute() {
		// Opens the chat of the selected group, passing groupMode.
		bpot.ui.BuddyScreen.getInstance().openChat(this.owner.controller.getSelected().url, this.owner.controller.groupMode);
	}
}
