/*
 * Hides the dialog of the owner's session and does nothing else.
 */
package bpot.ui;

final class RefreshBoardAction implements Action {

	private  ChatProtocol owner;

	RefreshBoardAction(ChatProtocol owner) {
		this.owner = owner;
	}

	public final void execute() {
			
		owner.session.hideDialog();

	}
}
