/*
 * Asks for confirmation before inviting the selected member of a chat screen's list to the group.
 */
package bpot.ui;

final class RoomInvitePromptAction implements Action {

	final ChatScreen owner;


	RoomInvitePromptAction(ChatScreen owner) {
		this.owner = owner;
	}

	public final void execute() {
		// Prompts only when the list has more than one member and the selected member has type 0;
		// otherwise nothing happens.
		if (this.owner.list.rows.size() > 1
				&& (this.owner.list.getSelected()).type == 0) {
			String message = new StringBuffer(String.valueOf(LanguageStrings.getInvite()))
					.append(" ").append((this.owner.list.getSelected()).name)
					.append(" ").append(LanguageStrings.getToTheGroup())
					.toString();

			// The prompt text is the invite string, the member name and the to-the-group string
			// joined by spaces; confirming runs RoomInviteSendAction.
			this.owner.engine.showPrompt(message, new RoomInviteSendAction(this));
		}
	}
}
