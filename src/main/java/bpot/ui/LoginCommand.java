/*
 * Submits the login form: checks both fields, saves them, sends the login packet and shows a
 * dialog while the reply is awaited.
 */
package bpot.ui;

final class LoginCommand implements Action {

    private YahooLoginScreen loginScreen;

    LoginCommand(YahooLoginScreen loginScreen) {
        this.loginScreen = loginScreen;
    }

    public final void execute() {
        YahooLoginScreen s = this.loginScreen;
        // An empty nick, and then an empty password, moves the selection to that field and sends
        // nothing.
        if (s.nickField.getText().equals("")) {
            s.selectItem(s.nickField);
            return;
        }
        if (s.passField.getText().equals("")) {
            s.selectItem(s.passField);
            return;
        }

        // The stored values are trimmed, while sendLogin receives the text as typed.
        Storage.writeString("nickyahoo", s.nickField.getText().trim());
        Storage.writeString("passyahoo", s.passField.getText().trim());

        // A heartbeat is sent first when the socket is not yet connected.
        if (!SocketClient.getInstance().connected) {
            PacketSender.sendHeartbeat();
        }

        // A loginChoice index of 1 is sent as byte 1, and any other index as 0.
        PacketSender.sendLogin(s.nickField.getText(), s.passField
                .getText(), (byte) (s.loginChoice.index == 1 ? 1
                : 0), (byte) 1, Chat.VERSION);

        // When connected, a login dialog with a close item is shown; otherwise a
        // checking-connection dialog with no actions appears. busy is set in both cases.
        if (SocketClient.getInstance().connected) {
            BuddyScreen.getInstance()
                    .showDialog(
                            LanguageStrings.getLogin(),
                            null,
                            new MenuItem(
                                    LanguageStrings.getClose(),
                                    new ChatStartCommand(this)),
                            null);
        } else {
            BuddyScreen.getInstance()
                    .showDialog(
                            LanguageStrings.getCheckingConnection(),
                            null,
                            null,
                            null);
        }
        BuddyScreen.getInstance().busy = true;
    }

}
