/*
 * Opens the contact view for the login screen's controller in its current group mode.
 */
package bpot.ui;

final class OpenBuddyListAction implements Action {
	private TeamLoginScreen owner;

	OpenBuddyListAction(TeamLoginScreen owner) {
		this.owner = owner;
	}

	@Override
	public void execute() {
		// Open buddy list if not empty
		if (owner.controller.rows.size() != 0) {
			BuddyScreen.getInstance().openContact(owner.controller.groupMode);
		}
	}
}
