package bpot.ui;

final class CloseFormAction implements Action {
   private final Panel panel;

   CloseFormAction(TeamLoginScreen owner, Panel panel) {
      this.panel = panel;
   }

   /**
    * Closes the panel's tab and returns to tab 0.
    */
   public final void execute() {
      BuddyScreen.getInstance().removeTab(this.panel);
      BuddyScreen.getInstance().selectFirstTab();
   }
}
