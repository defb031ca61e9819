/*
 * Runs once the user confirms a record: sends a status of 1 for the record's url, then shows a
 * please-wait message.
 */
package bpot.ui;

final class ConfirmRecordAction
implements Action {
    private OpenRecordAction owner;
    private final MessageInfo record;

    ConfirmRecordAction(OpenRecordAction openRecordAction, MessageInfo messageInfo) {
        this.owner = openRecordAction;
        this.record = messageInfo;
    }

    public final void execute() {
        PacketSender.sendStatus(this.record.url, (byte)1);
        BuddyScreen.INSTANCE.showMessage(LanguageStrings.getPleaseWait());
    }
}
