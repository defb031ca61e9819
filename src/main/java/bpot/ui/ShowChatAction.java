/*
 * Clears a flag held in Chat; nothing else is done.
 */
package bpot.ui;

final class ShowChatAction
implements Action {
    ShowChatAction(TeamLoginScreen teamLoginScreen) {
    }

    public final void execute() {
        Chat.clearFlag();
    }
}
