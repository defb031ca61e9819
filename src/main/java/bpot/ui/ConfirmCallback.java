/*
 * Action that hides the dialog and then calls connect() on the owner held by its ConfirmRequest.
 */
package bpot.ui;

final class ConfirmCallback implements Action {
   private ConfirmRequest request;

   ConfirmCallback(ConfirmRequest request) {
      this.request = request;
   }

   public final void execute() {
      BuddyScreen.getInstance().hideDialog();
      this.request.owner.connect();
   }
}
