package bpot.ui;

import java.util.Vector;

final class ContactMenuCommand implements Action {

    final MenuBuilder host;

    ContactMenuCommand(MenuBuilder host) {
        this.host = host;
    }

    public final void execute() {
        String wapUrl = host.owner.currentTicker.wapUrl;
        Vector menuEntries = new Vector();
        // A null or empty WAP address both count as missing, so the game's order SMS is then sent
        // with no menu.
        boolean hasUrl = wapUrl != null && wapUrl.length() != 0;
        if (hasUrl) {
            menuEntries.addElement(new MenuItem("Wap", new OpenUrlCommand(this, wapUrl)));
            menuEntries.addElement(new MenuItem("SMS", new SendSmsAction(this)));
            BuddyScreen.getInstance().showMenu(menuEntries, 0);
            return;
        } else {
            // Without a WAP address the game's order SMS goes out directly
            final String smsDest = "sms://" + host.owner.currentTicker.smsNumber;
            LoginScreen.sendSms(host.owner.currentTicker.smsText, smsDest, null);
        }
    }
}
