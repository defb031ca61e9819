package bpot.ui;

final class SendSmsAction implements Action {

   private ContactMenuCommand owner;


   SendSmsAction(ContactMenuCommand owner) {
	   this.owner = owner;
   }

   public final void execute() {
	   LoginScreen.sendSms(this.owner.host.owner.currentTicker.smsText, "sms://" + this.owner.host.owner.currentTicker.smsNumber,
			   null);
   }
}
