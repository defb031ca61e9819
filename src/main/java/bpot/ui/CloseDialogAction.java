/*
 * Action holding one panel; each run fetches the BuddyScreen singleton afresh, removes that
 * panel's tab and only then selects the first tab.
 */
package bpot.ui;

final class CloseDialogAction implements Action {
   private final Panel panel;

   CloseDialogAction(TeamLoginScreen owner, Panel panel) {
      this.panel = panel;
   }

   /**
    * Closes the panel's tab and returns to tab 0.
    */
   public final void execute() {
      BuddyScreen.getInstance().removeTab(this.panel);
      BuddyScreen.getInstance().selectFirstTab();
   }
}
