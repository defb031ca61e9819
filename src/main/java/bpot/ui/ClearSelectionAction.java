/*
 * Closes the tab held in BuddyScreen.menu, which OpenNewScreenAction fills with a new registration
 * screen.
 */
package bpot.ui;

final class ClearSelectionAction
implements Action {
    ClearSelectionAction(LoginScreen loginScreen) {
    }

    public final void execute() {
        BuddyScreen.getInstance().removeTab(BuddyScreen.getInstance().menu);
    }
}
