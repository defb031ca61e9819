package bpot.ui;

final class SmsAction implements Action
{
    private ContactMenuAction2 parent;

    SmsAction(final ContactMenuAction2 parent) {
        this.parent = parent;
    }

    public final void execute() {
        final ContactMenuAction2 parent = this.parent;
        final ContactMenuAction2 parent2 = this.parent;
        LoginScreen.sendSms(parent.screen.selected.smsText, "sms://" + parent2.screen.selected.smsNumber, null);
    }
}
