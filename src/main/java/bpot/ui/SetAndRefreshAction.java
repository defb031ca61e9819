/*
 * Sends a room kick for id, hides the session dialog, then opens a plain tab for id and title, in
 * that order.
 */
package bpot.ui;

final class SetAndRefreshAction implements Action {

	private  ChatProtocol owner;

	private final  int id;
    private final String title;

	SetAndRefreshAction(ChatProtocol owner, int id, String title) {
		this.owner = owner;
		this.id=id;
		this.title=title;
		
	}

	public final void execute() {
		PacketSender.sendRoomKick(id);
		owner.session.hideDialog();
		owner.session.openPlainTab( id,  title);
		

	}
}
