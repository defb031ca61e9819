package bpot.ui;

import java.util.Vector;

final class ShowListAction2 implements Action
{
    private final Vector items;

    ShowListAction2(final ContactList contactList, final Vector items) {
        this.items = items;
    }

    /**
     * Passes the stored items to showMenu with 2 as the second argument.
     */
    public final void execute() {
        BuddyScreen.getInstance().showMenu(this.items, 2);
    }
}
