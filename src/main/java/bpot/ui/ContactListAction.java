package bpot.ui;

import java.util.Vector;

final class ContactListAction implements Action {
	ContactListAction(final TeamLoginScreen owner) {
	}

	public final void execute() {
		// Nothing happens without games. Otherwise there is one menu entry per item, in list
		// order.
		if (BuddyScreen.getInstance().games != null) {
			final Vector menuItems = new Vector();
			for (int i = 0; i < BuddyScreen.getInstance().games.size(); ++i) {
				final GameInfo info = (GameInfo) BuddyScreen.getInstance().games
						.elementAt(i);
				menuItems.addElement(new MenuItem(info.title,
						new ContactMenuAction(this, info)));
			}
			BuddyScreen.getInstance().showMenu(menuItems, 0);
		}
	}
}
