/*
 * Action that rebuilds the owner's shared buddies vector as a context menu and shows it from its
 * first entry. Nothing happens while the buddy list has no rows vector.
 */
package bpot.ui;

final class BuildActionMenu implements Action {
   private YahooLoginScreen owner;
   private final MenuItem item1;
   private final MenuItem item2;
   private final MenuItem item3;
   private final MenuItem item4;

   BuildActionMenu(YahooLoginScreen owner, MenuItem item1, MenuItem item2, MenuItem item3, MenuItem item4) {
      this.owner = owner;
      this.item1 = item1;
      this.item2 = item2;
      this.item3 = item3;
      this.item4 = item4;
   }

   public final void execute() {
      if(this.owner.buddyList.rows != null) {
         this.owner.buddies.removeAllElements();
         this.owner.buddies.addElement(this.item1);
         // item2 appears only when the list has rows and the selected entry has type 0; item1,
         // item3 and item4 always appear, in that order around it.
         if(this.owner.buddyList.rows.size() != 0 && this.owner.buddyList.getSelected().type == 0) {
            this.owner.buddies.addElement(this.item2);
         }

         this.owner.buddies.addElement(this.item3);
         this.owner.buddies.addElement(this.item4);
         BuddyScreen.INSTANCE.showMenu(this.owner.buddies, 0);
      }

   }
}
