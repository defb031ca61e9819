package bpot.ui;

final class SettingToggleAction implements Action {
    private LoginScreen2 settingsScreen;

    SettingToggleAction(LoginScreen2 settingsScreen) {
        this.settingsScreen = settingsScreen;
    }

    public final void execute() {
        LoginScreen2.loginStep = settingsScreen.loginChoice.index == 0 ? 1
                : 2;
    }
}
