/*
 * Hides the owner session's dialog, then calls Chat.clearFlag.
 */
package bpot.ui;

final class ClearAndExitAction implements Action {

	private  ChatProtocol owner;

	ClearAndExitAction(ChatProtocol owner) {
		this.owner = owner;
	}

	public final void execute() {
			owner.session.hideDialog();
			Chat.clearFlag();
		

	}
}
