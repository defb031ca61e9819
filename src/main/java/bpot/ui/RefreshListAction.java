/*
 * Hides the dialog on the BuddyScreen passed to the constructor.
 */
package bpot.ui;

final class RefreshListAction implements Action {

   private BuddyScreen display;


   RefreshListAction(BuddyScreen display) {
      this.display = display;
   }

   public final void execute() {
      this.display.hideDialog();
   }
}
