/*
 * Sets the shared YahooLoginScreen.loginStep to 1 when the login choice is at index 0, and to 2
 * otherwise.
 */
package bpot.ui;

final class SettingToggleAction implements Action {
    private YahooLoginScreen settingsScreen;

    SettingToggleAction(YahooLoginScreen settingsScreen) {
        this.settingsScreen = settingsScreen;
    }

    public final void execute() {
        YahooLoginScreen.loginStep = settingsScreen.loginChoice.index == 0 ? 1
                : 2;
    }
}
