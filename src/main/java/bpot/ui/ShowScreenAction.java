/*
 * Shows this main menu's menuItems through BuddyScreen.showMenu, passing zero as the second
 * argument.
 */
package bpot.ui;

final class ShowScreenAction implements Action
{
    private MainMenu menu;

    ShowScreenAction(final MainMenu menu) {
        this.menu = menu;
    }

    public final void execute() {
        BuddyScreen.getInstance().showMenu(this.menu.menuItems, 0);
    }
}
