/*
 * Hides the dialog of the stored BuddyScreen; nothing else changes.
 */
package bpot.ui;

final class RefreshPanelAction implements Action {

   private BuddyScreen display;


   RefreshPanelAction(BuddyScreen display) {
      this.display = display;
   }

   public final void execute() {
      this.display.hideDialog();
   }
}
