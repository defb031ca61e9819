/*
 * Stores the chosen option's text as titleText and sends it in a gift packet, together with the
 * column of the friend whose id is selectedId. A please-wait message follows, then the panel
 * closes and the first tab is selected.
 */
package bpot.ui;

final class SaveProfileAction
implements Action {
    private TeamLoginScreen form;
    private final ChoiceBox session;
    private final Panel panel;

    SaveProfileAction(TeamLoginScreen teamLoginScreen, ChoiceBox choiceBox, Panel panel) {
        this.form = teamLoginScreen;
        this.session = choiceBox;
        this.panel = panel;
    }

    public final void execute() {
        this.form.titleText = this.session.getSelected();
        PacketSender.sendGift((byte)0, this.form.controller.findFriend(this.form.selectedId).column, null, this.form.titleText);
        BuddyScreen.INSTANCE.showMessage(LanguageStrings.getPleaseWait());
        BuddyScreen.getInstance().removeTab(this.panel);
        BuddyScreen.getInstance().selectFirstTab();
    }
}
