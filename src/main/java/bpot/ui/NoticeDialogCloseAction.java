/*
 * Action bound to a ChatProtocol that only hides the dialog on that protocol's session.
 */
package bpot.ui;

final class NoticeDialogCloseAction implements Action {

	private  ChatProtocol owner;

	NoticeDialogCloseAction(ChatProtocol owner) {
		this.owner = owner;
	}

	public final void execute() {
			// Only closes the session dialog.
			owner.session.hideDialog();

	}
}
