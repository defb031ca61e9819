package bpot.ui;

final class RefreshDisplay implements Action {
   private YahooLoginScreen owner;

   RefreshDisplay(YahooLoginScreen owner) {
      this.owner = owner;
   }

   /**
    * Closes every group in the buddy list at once.
    */
   public final void execute() {
      this.owner.buddyList.closeAllGroups();
   }
}
