package bpot.ui;

final class RefreshBoardAction2 implements Action {

	private  ChatProtocol owner;

	RefreshBoardAction2(ChatProtocol owner) {
		this.owner = owner;
	}

	public final void execute() {
			// Only closes the session dialog.
			owner.session.hideDialog();

	}
}
