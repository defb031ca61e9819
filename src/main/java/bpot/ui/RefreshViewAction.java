/*
 * Hides the stored BuddyScreen's dialog and performs no other step.
 */
package bpot.ui;

final class RefreshViewAction implements Action {

   private BuddyScreen display;


   RefreshViewAction(BuddyScreen display) {
      this.display = display;
   }

   public final void execute() {
      this.display.hideDialog();
   }
}
