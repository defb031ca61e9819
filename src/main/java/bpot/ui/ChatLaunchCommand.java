package bpot.ui;

/**
 * Holds no state; executing only clears the Chat flag.
 */
final class ChatLaunchCommand implements Action {

    ChatLaunchCommand(LoginScreen2 host) {
    }

    public final void execute() {
        Chat.clearFlag();
    }
}
