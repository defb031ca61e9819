package bpot.ui;

final class SmsAction implements Action
{
    private RoomGameDownloadAction parent;

    SmsAction(final RoomGameDownloadAction parent) {
        this.parent = parent;
    }

    public final void execute() {
        final RoomGameDownloadAction parent = this.parent;
        final RoomGameDownloadAction parent2 = this.parent;
        LoginScreen.sendSms(parent.screen.selected.smsText, "sms://" + parent2.screen.selected.smsNumber, null);
    }
}
