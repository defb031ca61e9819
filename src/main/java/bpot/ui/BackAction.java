/*
 * Action that closes the given screen's tab and then selects the main menu screen's tab; the login
 * screen argument is not kept.
 */
package bpot.ui;

final class BackAction implements Action {
   private final Panel screen;

   BackAction(YahooLoginScreen owner, Panel screen) {
      this.screen = screen;
   }

   public final void execute() {
      BuddyScreen.getInstance().removeTab(this.screen);
      BuddyScreen.getInstance().selectTabItem(BuddyScreen.getInstance().menuScreen);
   }
}
