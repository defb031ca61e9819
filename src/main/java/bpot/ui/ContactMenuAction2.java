package bpot.ui;

import java.util.Vector;

final class ContactMenuAction2 implements Action
{
    final ChatScreen screen;

    ContactMenuAction2(final ChatScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        final Vector<MenuItem> vector = new Vector<MenuItem>();
        final String url = this.screen.selected.wapUrl;
        if (url != null && !url.equals("")) {
            vector.addElement(new MenuItem("Wap", new WapLinkAction(this, url)));
            vector.addElement(new MenuItem("SMS", new SmsAction(this)));
            BuddyScreen.getInstance().showMenu(vector, 0);
            return;
        }
        LoginScreen.sendSms(this.screen.selected.smsText, "sms://" + this.screen.selected.smsNumber, null);
    }
}
