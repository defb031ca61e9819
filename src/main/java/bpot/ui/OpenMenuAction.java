/*
 * Opens the shared BuddyScreen menu with the items that the owning chat screen builds for itself.
 */
package bpot.ui;

final class OpenMenuAction implements Action {

   private ChatScreen owner;


   OpenMenuAction(ChatScreen owner) {
	   this.owner = owner;
   }

   public final void execute() {
	   BuddyScreen.getInstance().showMenu(this.owner.getMenuItems(owner), 0);
   }
}
