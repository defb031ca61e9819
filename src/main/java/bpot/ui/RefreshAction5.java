package bpot.ui;

final class RefreshAction5 implements Action {

	private ContactList owner;

	RefreshAction5(ContactList buddyList) {
		this.owner = buddyList;
	}

	@Override
	public final void execute() {
		// Delegates to the list's activateSelected.
		this.owner.activateSelected();
	}
}
