/*
 * Sends its byte through PacketSender.sendFlag, then hides the shared BuddyScreen dialog.
 */
package bpot.ui;

final class SelectByteAction implements Action {

	private final byte value;

	SelectByteAction(ChatProtocol owner, byte value) {
		this.value = value;
	}

	public final void execute() {
		PacketSender.sendFlag(value);
		BuddyScreen.getInstance().hideDialog();
	}
}
