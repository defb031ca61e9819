/*
 * Only hides the dialog of the BuddyScreen given at construction.
 */
package bpot.ui;

final class RefreshMenuAction implements Action {

   private BuddyScreen display;


   RefreshMenuAction(BuddyScreen display) {
      this.display = display;
   }

   public final void execute() {
      this.display.hideDialog();
   }
}
