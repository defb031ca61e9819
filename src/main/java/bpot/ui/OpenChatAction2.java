package bpot.ui;

final class OpenChatAction2 implements bpot.ui.Action {
	private Host owner;

	OpenChatAction2(Host owner) {
		this.owner = owner;
	}

	@Override
	public void execute() {
		// Opens the selected contact's chat, passing groupMode.
		bpot.ui.Display.getInstance().openChat(this.owner.controller.getSelected().name, this.owner.controller.groupMode);
	}
}
