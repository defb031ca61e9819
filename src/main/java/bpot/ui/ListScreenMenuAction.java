/*
 * Opens a three-entry popup menu built from the MenuItems passed in at construction. The menu
 * lists add, update and close in that order. The owner ListScreen is accepted but not stored.
 */
package bpot.ui;

import java.util.Vector;

final class ListScreenMenuAction implements Action {
   private final MenuItem addItem;
   private final MenuItem updateItem;
   private final MenuItem closeItem;

   ListScreenMenuAction(ListScreen owner, MenuItem addItem, MenuItem updateItem, MenuItem closeItem) {
      this.addItem = addItem;
      this.updateItem = updateItem;
      this.closeItem = closeItem;
   }

   public final void execute() {
      // A new vector on every run, so repeated opens do not stack items.
      Vector menu = new Vector();
      // Menu order follows insertion order, and showMenu receives 0 as its second argument.
      menu.addElement(this.addItem);
      menu.addElement(this.updateItem);
      menu.addElement(this.closeItem);
      BuddyScreen.getInstance().showMenu(menu, 0);
   }
}
