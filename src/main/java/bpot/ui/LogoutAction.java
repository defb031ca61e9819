/*
 * Menu action that removes its owning ListScreen tab, then selects the first tab.
 */
package bpot.ui;

final class LogoutAction implements Action {
   private final ListScreen owner;

   LogoutAction(ListScreen owner) {
      this.owner = owner;
   }

   /**
    * "Close": removes the list tab and returns to tab 0.
    */
   public final void execute() {
      BuddyScreen.getInstance().removeTab(this.owner);
      BuddyScreen.getInstance().selectFirstTab();
   }
}
