/*
 * Creates a fresh MainMenu on each run. It stores the menu on BuddyScreen, adds it as a tab and
 * selects that tab.
 */
package bpot.ui;

final class OpenProfileAction implements Action {
   OpenProfileAction(final TeamLoginScreen owner) {
   }

   public final void execute() {
      // The field is set first so that the tab and the field refer to the same MainMenu.
      BuddyScreen.getInstance().mainMenu = new MainMenu();
      BuddyScreen.getInstance().addTab(BuddyScreen.getInstance().mainMenu);
      BuddyScreen.getInstance().selectTabItem(BuddyScreen.getInstance().mainMenu);
   }
}
