/*
 * Sends its value as a room promote packet, then hides the owner session's dialog.
 */
package bpot.ui;

final class SelectIntAction implements Action {


	private  ChatProtocol owner;

	private final int value; 

	SelectIntAction(ChatProtocol owner, int value) {
		this.owner = owner;
		this.value=value;
	}

	public final void execute() {

		PacketSender.sendRoomPromote(this.value);
		owner.session.hideDialog();
	}
}
