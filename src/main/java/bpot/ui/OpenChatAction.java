/*
 * Menu action on a ListScreen that opens the contact panel's edit dialog with the selected row's
 * url. It does so only when rows exist, a row is selected and its type is 0.
 */
package bpot.ui;

final class OpenChatAction implements Action {
   private ListScreen owner;

   OpenChatAction(ListScreen owner) {
      this.owner = owner;
   }

   /**
    * "Add nick": opens tab 0's add-contact form prefilled with the selected contact's nick.
    */
   public final void execute() {
      MessageInfo selected;
      // rows is checked for null before getSelected is called, and any other row type does
      // nothing.
      if (this.owner.list.rows != null && (selected = this.owner.list.getSelected()) != null && selected.type == 0) {
         BuddyScreen.getInstance().contactPanel.showEditDialog(selected.url);
      }
   }
}
