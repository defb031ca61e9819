/*
 * Confirm step of RoomInvitePromptAction: sends a room invite for the owner's room index and the
 * name selected now.
 */
package bpot.ui;

final class RoomInviteSendAction implements Action {

	private RoomInvitePromptAction parent;

	RoomInviteSendAction(RoomInvitePromptAction parent) {
		this.parent = parent;
	}
	public final void execute() {
		// Reads the selection again at confirm time; if sending throws, the trace is printed and
		// the dialog stays open.
		try {
			  PacketSender.sendRoomInvite(this.parent.owner.index, (parent.owner.list.getSelected()).name);
				
				// Reached only when the send returned without throwing.
				this.parent.owner.engine.hideDialog();
				this.parent.owner.list.rows.size();

		} catch (Exception e) {
			e.printStackTrace();
		}

	
	}

}
