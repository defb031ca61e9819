package bpot.ui;

final class CopyAction implements Action {

	private ChatScreen3 owner;

	CopyAction(ChatScreen3 chatScreen3) {
		this.owner = chatScreen3;
	}

	@Override
	public final void execute() {
		String selected = this.owner.chatLog.getSelectedText();
		// An empty selection keeps the earlier clipboard text.
		if (!selected.equals("")) {
			bpot.ui.BuddyScreen.pendingText = selected;
		}
	}
}
