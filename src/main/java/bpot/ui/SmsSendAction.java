/*
 * Action that, when executed, sends the held target's SMS text to that target's number through
 * LoginScreen.sendSms.
 */
package bpot.ui;

final class SmsSendAction implements Action {
    private final GameInfo smsTarget;

    SmsSendAction(ContactMenuAction owner, GameInfo smsTarget) {
        this.smsTarget = smsTarget;
    }

    public final void execute() {
        LoginScreen.sendSms(smsTarget.smsText, new StringBuffer().append(
                "sms://").append(smsTarget.smsNumber).toString(), null);
    }
}
