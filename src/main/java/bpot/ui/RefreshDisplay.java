package bpot.ui;

final class RefreshDisplay implements Action {
   private LoginScreen2 owner;

   RefreshDisplay(LoginScreen2 owner) {
      this.owner = owner;
   }

   /**
    * Opens every group in the buddy list at once.
    */
   public final void execute() {
      this.owner.buddyList.setAllGroupsOpen();
   }
}
