/*
 * Closes the panel given at construction, then selects the first tab; the login form argument is
 * not kept.
 */
package bpot.ui;

final class ShowPanelAction
implements Action {
    private final Panel panel;

    ShowPanelAction(TeamLoginScreen teamLoginScreen, Panel panel) {
        this.panel = panel;
    }

    public final void execute() {
        BuddyScreen.getInstance().removeTab(this.panel);
        BuddyScreen.getInstance().selectFirstTab();
    }
}
