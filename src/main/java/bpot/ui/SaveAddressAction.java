/*
 * Saves the text typed on a panel as the footer text and sends it in a note together with the
 * subtitle text. Empty input shows a reminder and leaves the panel open. Otherwise a please-wait
 * message appears, the panel closes and the first tab is selected.
 */
package bpot.ui;

final class SaveAddressAction
implements Action {
    private TeamLoginScreen form;
    private final InputField source;
    private final Panel panel;

    SaveAddressAction(TeamLoginScreen teamLoginScreen, InputField inputField, Panel panel) {
        this.form = teamLoginScreen;
        this.source = inputField;
        this.panel = panel;
    }

    public final void execute() {
        if (this.source.getText().equals("")) {
            BuddyScreen.getInstance().showText(LanguageStrings.getEnterGroupName());
            return;
        }
        {
            // footerText is set before sending, so the note carries the new value.
            this.form.footerText = this.source.getText();
            PacketSender.sendNote((byte)0, this.form.subtitleText, this.form.footerText);
            BuddyScreen.INSTANCE.showMessage(LanguageStrings.getPleaseWait());
            BuddyScreen.getInstance().removeTab(this.panel);
            BuddyScreen.getInstance().selectFirstTab();
            return;
        }
    }
}
