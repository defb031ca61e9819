/*
 * Takes the entry selected in the Yahoo screen's buddy list; with nothing selected it does
 * nothing. Only entries of type 0 raise a confirmation prompt, and its yes runs
 * ConfirmRecordAction.
 */
package bpot.ui;

final class OpenRecordAction
implements Action {
    private YahooLoginScreen owner;

    OpenRecordAction(YahooLoginScreen yahooLoginScreen) {
        this.owner = yahooLoginScreen;
    }

    public final void execute() {
        MessageInfo messageInfo = this.owner.buddyList.getSelected();
        if (messageInfo == null) {
            return;
        }
        if (messageInfo.type == 0) {
            BuddyScreen.getInstance().showPrompt(LanguageStrings.getAreYouSure(), new ConfirmRecordAction(this, messageInfo));
        }
    }
}
