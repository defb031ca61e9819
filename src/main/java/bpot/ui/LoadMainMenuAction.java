/*
 * Asks the user to confirm exit; on yes, RefreshAllAction runs.
 */
package bpot.ui;

final class LoadMainMenuAction
implements Action {
    LoadMainMenuAction(TeamLoginScreen teamLoginScreen) {
    }

    public final void execute() {
        BuddyScreen.getInstance().showPrompt(LanguageStrings.getConfirmExit(), new RefreshAllAction(this));
    }
}
