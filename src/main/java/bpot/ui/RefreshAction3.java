package bpot.ui;

final class RefreshAction3 implements Action {
   private TeamLoginScreen owner;

   RefreshAction3(TeamLoginScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      // Opens every group of the contact list.
      this.owner.controller.setAllGroupsOpen();
   }
}
