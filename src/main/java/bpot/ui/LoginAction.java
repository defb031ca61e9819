/*
 * Checks the team login form, stores the trimmed nick and password, and sends a login packet,
 * sending a heartbeat first when the socket is not connected. A dialog then shows either the login
 * state with a Close key or a connection check. Either way the screen is marked busy.
 */
package bpot.ui;

final class LoginAction
implements Action {
    private TeamLoginScreen form;

    LoginAction(TeamLoginScreen teamLoginScreen) {
        this.form = teamLoginScreen;
    }

    public final void execute() {
        System.out.println(new StringBuffer("IP= ").append(Chat.serverIp).toString());
        // statusText takes the nick even when the checks below stop the login.
        this.form.statusText = this.form.nickField.getText();
        // An empty field gets focus and nothing is sent; the nick is checked before the password.
        if (this.form.nickField.getText().equals("")) {
            this.form.selectItem(this.form.nickField);
            return;
        }
        if (this.form.passField.getText().equals("")) {
            this.form.selectItem(this.form.passField);
            return;
        }
        Storage.writeString("nickteam", this.form.nickField.getText().trim());
        Storage.writeString("passteam", this.form.passField.getText().trim());
        if (!SocketClient.getInstance().connected) {
            PacketSender.sendHeartbeat();
        }
        // The untrimmed text is sent; login choice 1 sends byte 1, and any other index sends 0.
        PacketSender.sendLogin(this.form.nickField.getText(), this.form.passField.getText(), this.form.loginChoice.index == 1 ? (byte)1 : (byte)0, (byte)0, Chat.VERSION);
        // connected is read again after sending, so the dialog reflects the state at that moment.
        if (SocketClient.getInstance().connected) {
            BuddyScreen.getInstance().showDialog(LanguageStrings.getLogin(), null, new MenuItem(LanguageStrings.getClose(), new TeamLoginDialogCloseAction(this)), null);
        } else {
            BuddyScreen.getInstance().showDialog(LanguageStrings.getCheckingConnection(), null, null, null);
        }
        BuddyScreen.getInstance().busy = true;
    }
}
