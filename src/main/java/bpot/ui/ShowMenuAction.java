/*
 * Opens the shared BuddyScreen menu with the owner chat screen's own menu items, doing the same
 * steps as OpenMenuAction.
 */
package bpot.ui;

final class ShowMenuAction implements Action {

   private ChatScreen owner;


   ShowMenuAction(ChatScreen owner) {
	   this.owner = owner;
   }

   public final void execute() {
	   BuddyScreen.getInstance().showMenu(this.owner.getMenuItems(owner), 0);
   }
}
