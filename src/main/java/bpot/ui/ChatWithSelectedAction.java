/*
 * Action wrapper that, each time it runs, forwards to its ContactList's activateSelected.
 */
package bpot.ui;

final class ChatWithSelectedAction implements Action {

	private ContactList owner;

	ChatWithSelectedAction(ContactList buddyList) {
		this.owner = buddyList;
	}

	@Override
	public final void execute() {
		// Delegates to the list's activateSelected.
		this.owner.activateSelected();
	}
}
