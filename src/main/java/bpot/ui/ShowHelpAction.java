/*
 * Sends a list request through PacketSender.sendRequestList when run.
 */
package bpot.ui;

final class ShowHelpAction implements Action {
   ShowHelpAction(final TeamLoginScreen owner) {
   }

   public final void execute() {
      PacketSender.sendRequestList();
   }
}
