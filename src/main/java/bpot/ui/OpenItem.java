package bpot.ui;

final class OpenItem implements Action {
   private YahooLoginScreen owner;

   OpenItem(YahooLoginScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      // Does nothing on an empty list. Otherwise opens the chat to all buddies.
      if(this.owner.buddyList.rows.size() != 0) {
         BuddyScreen.getInstance().openContact(this.owner.buddyList.groupMode);
      }
   }
}
