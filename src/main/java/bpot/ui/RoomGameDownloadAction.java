/*
 * Starts a download for the chat screen's selected entry: with a non-empty WAP address it offers a
 * Wap and SMS menu, otherwise it sends the entry's SMS text to its SMS number.
 */
package bpot.ui;

import java.util.Vector;

final class RoomGameDownloadAction implements Action
{
    final ChatScreen screen;

    RoomGameDownloadAction(final ChatScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        final Vector<MenuItem> vector = new Vector<MenuItem>();
        final String url = this.screen.selected.wapUrl;
        if (url != null && !url.equals("")) {
            vector.addElement(new MenuItem("Wap", new WapLinkAction(this, url)));
            vector.addElement(new MenuItem("SMS", new SmsAction(this)));
            BuddyScreen.getInstance().showMenu(vector, 0);
            // With the menu shown, the choice is left to WapLinkAction or SmsAction, and no SMS is
            // sent here.
            return;
        }
        LoginScreen.sendSms(this.screen.selected.smsText, "sms://" + this.screen.selected.smsNumber, null);
    }
}
