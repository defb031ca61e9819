/*
 * Shows a menu vector fixed at construction as a popup; the same vector is shown each time the
 * action runs.
 */
package bpot.ui;

import java.util.Vector;

final class ShowFriendRequestMenuAction implements Action {
    private final Vector items;

    ShowFriendRequestMenuAction(ContactList chatScreen, Vector menuItems) {
        this.items = menuItems;
    }

    public final void execute() {
        // The list argument is ignored. Items are shown with 0.
        BuddyScreen.getInstance().showMenu(this.items, 0);
    }
}
