package bpot.ui;

final class OpenItem implements Action {
   private LoginScreen2 owner;

   OpenItem(LoginScreen2 owner) {
      this.owner = owner;
   }

   public final void execute() {
      // Does nothing on an empty list. Otherwise removes the group given by groupMode.
      if(this.owner.buddyList.entries.size() != 0) {
         BuddyScreen.getInstance().removeGroup(this.owner.buddyList.groupMode);
      }
   }
}
