/*
 * Runs once exit is confirmed: drops the closed tabs, saves the buddy list, then hides the prompt
 * dialog.
 */
package bpot.ui;

final class RefreshAllAction
implements Action {
    RefreshAllAction(LoadMainMenuAction loadMainMenuAction) {
    }

    public final void execute() {
        BuddyScreen.getInstance().clearDeletedTabs();
        BuddyScreen.getInstance().saveBuddies();
        BuddyScreen.getInstance().hideDialog();
    }
}
