package bpot.ui;

final class SendSmsAction implements Action {

   private ContactMenuCommand owner;


   SendSmsAction(ContactMenuCommand owner) {
	   this.owner = owner;
   }

   public final void execute() {
	   SmsSender.send(this.owner.owner.controller.sms.body, "sms://" + this.owner.owner.controller.sms.number,
			   null);
   }
}
