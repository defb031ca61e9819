package bpot.ui;

final class OpenSelected implements Action {
   private YahooLoginScreen owner;

   OpenSelected(YahooLoginScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      // Does nothing on an empty list. Otherwise opens the chat to the selected group.
      if(this.owner.buddyList.rows.size() != 0) {
         BuddyScreen.getInstance().openChat(this.owner.buddyList.getSelected().url, this.owner.buddyList.groupMode);
      }
   }
}
