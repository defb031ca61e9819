package bpot.ui;

final class SmsSendAction implements Action {
    private final GameInfo smsTarget;

    SmsSendAction(ContactMenuAction owner, GameInfo smsTarget) {
        this.smsTarget = smsTarget;
    }

    public final void execute() {
        LoginScreen.sendSms(smsTarget.screen, new StringBuffer().append(
                "sms://").append(smsTarget.number).toString(), null);
    }
}
