/*
 * Opens the registration tab, reselecting a closed tab with the same title if one exists.
 * Otherwise it stores a new LoginScreen in BuddyScreen.menu, where ClearSelectionAction can later
 * close it, then adds and selects it.
 */
package bpot.ui;

final class OpenNewScreenAction
implements Action {
    private TeamLoginScreen form;

    OpenNewScreenAction(TeamLoginScreen teamLoginScreen) {
        this.form = teamLoginScreen;
    }

    public final void execute() {
        if (BuddyScreen.getInstance().hasDeletedTab(LanguageStrings.getRegistration())) {
            BuddyScreen.getInstance().selectDeletedTab(LanguageStrings.getRegistration());
            return;
        }
        BuddyScreen.getInstance().menu = new LoginScreen();
        BuddyScreen.getInstance().addTab(BuddyScreen.getInstance().menu);
        BuddyScreen.getInstance().selectTabItem(BuddyScreen.getInstance().menu);
    }
}
