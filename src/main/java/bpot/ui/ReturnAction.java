/*
 * Switches BuddyScreen to its first tab and then removes the main menu tab.
 */
package bpot.ui;

final class ReturnAction implements Action
{
    ReturnAction(final MainMenu mainMenu) {
    }

    public final void execute() {
        BuddyScreen.getInstance().selectFirstTab();
        BuddyScreen.getInstance().removeTab(BuddyScreen.getInstance().mainMenu);
    }
}
