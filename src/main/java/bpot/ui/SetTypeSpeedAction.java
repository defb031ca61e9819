/*
 * Sets the shared login mode from the login choice: index 0 gives mode 1, and any other index
 * gives mode 2.
 */
package bpot.ui;

final class SetTypeSpeedAction
implements Action {
    private TeamLoginScreen form;

    SetTypeSpeedAction(TeamLoginScreen teamLoginScreen) {
        this.form = teamLoginScreen;
    }

    public final void execute() {
        TeamLoginScreen.mode = this.form.loginChoice.index == 0 ? 1 : 2;
    }
}
