/*
 * The TeamLoginScreen argument is dropped; only the vector is kept and passed with 0 on every run.
 */
package bpot.ui;

import java.util.Vector;

/**
 * Shows the given vector as a popup menu.
 */
final class ShowTeamLoginMenuAction
implements Action {
    private final Vector items;

    ShowTeamLoginMenuAction(TeamLoginScreen teamLoginScreen, Vector vector) {
        this.items = vector;
    }

    public final void execute() {
        BuddyScreen.getInstance().showMenu(this.items, 0);
    }
}
