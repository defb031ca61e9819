package bpot.ui;

final class ConfirmAction implements Action {
   private YahooLoginScreen owner;
   private final InputField input;
   private final Panel screen;

   ConfirmAction(YahooLoginScreen owner, InputField input, Panel screen) {
      this.owner = owner;
      this.input = input;
      this.screen = screen;
   }

   /**
    * An empty text is refused with the group-name prompt. Otherwise the text is stored in the
    * owner's pendingText, then sent with its selectedStatus.
    */
   public final void execute() {
      if(this.input.getText().equals("")) {
         BuddyScreen.getInstance().showText(LanguageStrings.getEnterGroupName());
      } else {
         this.owner.pendingText = this.input.getText();
         PacketSender.sendNote((byte)1, this.owner.selectedStatus, this.owner.pendingText);
         BuddyScreen.INSTANCE.showMessage(LanguageStrings.getPleaseWait());
         BuddyScreen.getInstance().removeTab(this.screen);
         BuddyScreen.getInstance().selectTabItem(BuddyScreen.getInstance().menuScreen);
      }
   }
}
