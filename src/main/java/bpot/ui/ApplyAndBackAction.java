package bpot.ui;

final class ApplyAndBackAction implements Action {

   private final InputField settings;
   private final Panel screen;


   ApplyAndBackAction(TeamLoginScreen loginScreen, InputField settings, Panel screen) {
      this.settings = settings;
      this.screen = screen;
   }

   /**
    * Sends the title of the new conference room and closes the tab.
    */
   public final void execute() {
      PacketSender.sendRoomTitle(this.settings.getValue());
      BuddyScreen.getInstance().removeTab(this.screen);
   }
}
