/*
 * Opens the about tab. A closed tab titled About is reselected; otherwise the shared
 * BuddyScreen.buffer panel is added and selected, the same panel ResetViewAction later closes.
 */
package bpot.ui;

final class ToggleScreenAction
implements Action {
    ToggleScreenAction(TeamLoginScreen teamLoginScreen) {
    }

    public final void execute() {
        if (BuddyScreen.getInstance().hasDeletedTab(LanguageStrings.getAbout())) {
            BuddyScreen.getInstance().selectDeletedTab(LanguageStrings.getAbout());
            return;
        }
        BuddyScreen.getInstance().addTab(BuddyScreen.getInstance().buffer);
        BuddyScreen.getInstance().selectTabItem(BuddyScreen.getInstance().buffer);
    }
}
