package bpot.ui;

import java.util.Vector;

final class ShowItemMenu implements Action {
   private YahooLoginScreen owner;
   private final MenuItem itemOpen;
   private final MenuItem itemEdit;
   private final MenuItem itemShare;
   private final MenuItem itemDelete;
   private final MenuItem itemBack;

   ShowItemMenu(YahooLoginScreen owner, MenuItem itemOpen, MenuItem itemEdit, MenuItem itemShare, MenuItem itemDelete, MenuItem itemBack) {
      this.owner = owner;
      this.itemOpen = itemOpen;
      this.itemEdit = itemEdit;
      this.itemShare = itemShare;
      this.itemDelete = itemDelete;
      this.itemBack = itemBack;
   }

   /**
    * Builds a new vector on every run. Open, share and back always appear, in that order, also with
    * no row selected. Edit and delete are added only when the selected entry is of kind 1.
    */
   public final void execute() {
      if(this.owner.buddyList.rows != null) {
         Vector menu;
         (menu = new Vector()).addElement(this.itemOpen);
         if(this.owner.buddyList.getSelected() != null && this.owner.buddyList.getSelected().type == 1) {
            menu.addElement(this.itemEdit);
         }

         menu.addElement(this.itemShare);
         if(this.owner.buddyList.getSelected() != null && this.owner.buddyList.getSelected().type == 1) {
            menu.addElement(this.itemDelete);
         }

         menu.addElement(this.itemBack);
         BuddyScreen.getInstance().showMenu(menu, 0);
      }

   }
}
