/*
 * Sends the url of the selected contact-list row through PacketSender.sendNick.
 */
package bpot.ui;

final class DeleteItemAction implements Action {
   private TeamLoginScreen owner;

   DeleteItemAction(TeamLoginScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      PacketSender.sendNick(this.owner.controller.getSelected().url);
   }
}
