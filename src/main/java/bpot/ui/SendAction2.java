package bpot.ui;

final class SendAction2 implements Action {

	private ChatScreen3 owner;

	SendAction2(ChatScreen3 chatScreen3) {
		this.owner = chatScreen3;
	}

	@Override
	public final void execute() {
		String clip = bpot.ui.BuddyScreen.pendingText;
		// An empty clipboard inserts nothing. Otherwise the text goes in at the input cursor.
		if (!clip.equals("")) {
			this.owner.inputBox.insertText(bpot.ui.BuddyScreen.pendingText);
		}
	}
}
