/*
 * Goes back to the first tab, then closes the shared buffer panel that ToggleScreenAction opens.
 */
package bpot.ui;

final class ResetViewAction
implements Action {
    ResetViewAction(AboutScreen aboutScreen) {
    }

    public final void execute() {
        BuddyScreen.getInstance().selectFirstTab();
        BuddyScreen.getInstance().removeTab(BuddyScreen.getInstance().buffer);
    }
}
