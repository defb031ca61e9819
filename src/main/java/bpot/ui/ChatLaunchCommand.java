/*
 * Action whose execute clears Chat's flag; the host argument is ignored.
 */
package bpot.ui;

final class ChatLaunchCommand implements Action {

    ChatLaunchCommand(YahooLoginScreen host) {
    }

    public final void execute() {
        Chat.clearFlag();
    }
}
