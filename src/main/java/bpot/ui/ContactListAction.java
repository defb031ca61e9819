package bpot.ui;

import java.util.Vector;

final class ContactListAction implements Action {
	ContactListAction(final TeamLoginScreen owner) {
	}

	public final void execute() {
		// Nothing happens without gameInfos. Otherwise there is one menu entry per item, in list
		// order.
		if (BuddyScreen.getInstance().gameInfos != null) {
			final Vector menuItems = new Vector();
			for (int i = 0; i < BuddyScreen.getInstance().gameInfos.size(); ++i) {
				final GameInfo info = (GameInfo) BuddyScreen.getInstance().gameInfos
						.elementAt(i);
				menuItems.addElement(new DialogButton(info.label,
						new ContactMenuAction(this, info)));
			}
			BuddyScreen.getInstance().showMenu(menuItems, 0);
		}
	}
}
