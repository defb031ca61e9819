/*
 * Keeps no state and only sends a list request.
 */
package bpot.ui;

final class ShowPageAction implements Action {
   ShowPageAction(ListScreen owner) {
   }

   public final void execute() {
      // "Update": asks the server for the list again; the reply refills the screen.
      PacketSender.sendRequestList();
   }
}
