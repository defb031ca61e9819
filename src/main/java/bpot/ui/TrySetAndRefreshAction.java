/*
 * Does the same steps as SetAndRefreshAction inside a try. An exception is printed and skips the
 * later steps, so a failed send leaves the dialog open.
 */
package bpot.ui;

final class TrySetAndRefreshAction implements Action {

	private  ChatProtocol owner;

	private final  int id;

	private final String title;

	TrySetAndRefreshAction(ChatProtocol owner, int id, String title) {
		this.owner = owner;
		this.id=id;
		this.title=title;
	}

	public final void execute() {
		try {

			PacketSender.sendRoomKick(id);
			owner.session.hideDialog();
			owner.session.openPlainTab( id,  title);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
