package bpot.ui;

final class ApplyAndBackAction implements Action {

   private final SpeedSetting settings;
   private final Panel screen;


   ApplyAndBackAction(TeamLoginScreen loginScreen, SpeedSetting settings, Panel screen) {
      this.settings = settings;
      this.screen = screen;
   }

   /**
    * Sends the speed setting's value and closes the tab; nothing is written to storage.
    */
   public final void execute() {
      PacketSender.sendLanguage(this.settings.getValue());
      BuddyScreen.getInstance().removeTab(this.screen);
   }
}
