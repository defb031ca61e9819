package bpot.ui;

import java.util.Vector;

final class ContactMenuAction implements Action {
	private final GameInfo item;

	ContactMenuAction(final ContactListAction parent, final GameInfo item) {
		this.item = item;
	}

	public final void execute() {
		final Vector menuItems = new Vector();
		// With a URL, a WAP or SMS menu is shown. Without one, an SMS goes straight to the item's
		// address.
		if (this.item.wapUrl != null && !this.item.wapUrl.equals("")) {
			menuItems.addElement(new MenuItem("WAP",
					new OpenGameWapAction(this, item)));
			menuItems.addElement(new MenuItem("SMS", new SmsSendAction(this, item)));
			BuddyScreen.getInstance().showMenu(menuItems, 0);
			return;
		}
		LoginScreen.sendSms(this.item.smsText, new StringBuffer("sms://").append(this.item.smsNumber).toString(), null);
	}
}
