/*
 * Menu action that remembers the chat tab it was built for and uses that tab's title when run.
 */
package bpot.ui;

final class AddContactAction implements Action {
   private final BuddyChatScreen owner;

   AddContactAction(BuddyChatScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      // Opens tab 0's add-contact form with the chat partner's nick.
      BuddyScreen.getInstance().contactPanel.showEditDialog(this.owner.title);
   }
}
