package bpot.ui;

final class OpenChatAction2 implements bpot.ui.Action {
	private TeamLoginScreen owner;

	OpenChatAction2(TeamLoginScreen owner) {
		this.owner = owner;
	}

	@Override
	public void execute() {
		// Opens the selected contact's chat, passing groupMode.
		bpot.ui.BuddyScreen.getInstance().openChat(this.owner.controller.getSelected().url, this.owner.controller.groupMode);
	}
}
