package bpot.ui;

final class OpenSelected implements Action {
   private LoginScreen2 owner;

   OpenSelected(LoginScreen2 owner) {
      this.owner = owner;
   }

   public final void execute() {
      // Does nothing on an empty list. Otherwise shows the selected entry's menu.
      if(this.owner.buddyList.entries.size() != 0) {
         BuddyScreen.getInstance().showMenu(this.owner.buddyList.getSelected().menu, this.owner.buddyList.groupMode);
      }
   }
}
