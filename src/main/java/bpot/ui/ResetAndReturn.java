/*
 * Action that selects the main menu tab first and then removes the given panel's tab; the login
 * screen argument is not kept.
 */
package bpot.ui;

final class ResetAndReturn implements Action {
   private final Panel owner;

   ResetAndReturn(YahooLoginScreen screen, Panel owner) {
      this.owner = owner;
   }

   public final void execute() {
      BuddyScreen.getInstance().selectTabItem(BuddyScreen.getInstance().menuScreen);
      BuddyScreen.getInstance().removeTab(this.owner);
   }
}
