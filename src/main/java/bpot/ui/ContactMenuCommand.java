package bpot.ui;

import java.util.Vector;

final class ContactMenuCommand implements Action {

    final MenuBuilder host;

    ContactMenuCommand(MenuBuilder host) {
        this.host = host;
    }

    public final void execute() {
        final MenuBuilder scope = host;
        String wapUrl = scope.owner.currentTicker.wapUrl;
        Vector menuEntries = new Vector();
        // A null or empty WAP address both count as missing, so the contact is then messaged by
        // SMS with no menu.
        boolean hasUrl = wapUrl != null && wapUrl.length() != 0;
        if (hasUrl) {
            menuEntries.addElement(new MenuItem("Wap", new OpenUrlCommand(this, wapUrl)));
            menuEntries.addElement(new MenuItem("SMS", new SendSmsAction(this)));
            BuddyScreen.getInstance().showMenu(menuEntries, 0);
            return;
        } else {
            // Without a WAP address the contact is reached by SMS directly
            final String smsUri = "sms://";
            final MenuBuilder scope3 = host;
            final String smsDest = smsUri + scope3.owner.currentTicker.smsNumber;
            final MenuBuilder scope4 = host;
            LoginScreen.sendSms(scope4.owner.currentTicker.smsText, smsDest, null);
        }
    }
}
