/*
 * Shows the login screen's menu items as a popup menu, starting at the first entry.
 */
package bpot.ui;

final class OpenItemAction
implements Action {
    private LoginScreen state;

    OpenItemAction(LoginScreen loginScreen) {
        this.state = loginScreen;
    }

    public final void execute() {
        BuddyScreen.getInstance().showMenu(this.state.menuItems, 0);
    }
}
