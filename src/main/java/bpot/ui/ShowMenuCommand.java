/*
 * Action that shows the stored item vector as a menu on the shared BuddyScreen.
 */
package bpot.ui;

import java.util.Vector;

final class ShowMenuCommand implements Action {

    private final Vector items;

    ShowMenuCommand(TeamLoginScreen host, Vector items) {
        this.items = items;
    }

    public final void execute() {
        BuddyScreen.getInstance().showMenu(items, 0);
    }
}
