package bpot.ui;

final class OpenNewScreenAction2 implements Action {
   OpenNewScreenAction2(final TeamLoginScreen owner) {
   }

   public final void execute() {
      // The popup is set first so that the tab and the popup refer to the same MainMenu.
      BuddyScreen.getInstance().mainMenu = new MainMenu();
      BuddyScreen.getInstance().addTab(BuddyScreen.getInstance().mainMenu);
      BuddyScreen.getInstance().selectTabItem(BuddyScreen.getInstance().mainMenu);
   }
}
