/*
 * Keeps only the menu vector and shows it as a popup; the contact list argument is not kept.
 */
package bpot.ui;

import java.util.Vector;

final class ShowLinkMenuAction implements Action
{
    private final Vector items;

    ShowLinkMenuAction(final ContactList contactList, final Vector items) {
        this.items = items;
    }

    /**
     * Passes the stored items to showMenu with 2 as the second argument.
     */
    public final void execute() {
        BuddyScreen.getInstance().showMenu(this.items, 2);
    }
}
