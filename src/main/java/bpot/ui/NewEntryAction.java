/*
 * Opens the owner's add-contact dialog with an empty nick field.
 */
package bpot.ui;

final class NewEntryAction implements Action {
   private TeamLoginScreen owner;

   NewEntryAction(TeamLoginScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      this.owner.showEditDialog("");
   }
}
