package bpot.ui;

final class OpenBuddyListAction implements Action {
	private Host owner;

	OpenBuddyListAction(Host owner) {
		this.owner = owner;
	}

	@Override
	public void execute() {
		// Open buddy list if not empty
		if (owner.controller.groupList.size() != 0) {
			// Opens only when groupList is non-empty.
			Display.getInstance().openContact(owner.controller.groupMode);
		}
	}
}
