/*
 * Action that hides the dialog on the shared BuddyScreen instance; the host argument is ignored.
 */
package bpot.ui;

final class ChatStartCommand implements Action {

    ChatStartCommand(LoginCommand host) {
    }

    public final void execute() {
        BuddyScreen.getInstance().hideDialog();
    }
}
