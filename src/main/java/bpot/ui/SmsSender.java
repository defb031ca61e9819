/*
 * Sends one text message from run(), so the send can be handed to a Thread. Opening, building and
 * sending happen in one try block, so any failure there is printed and ends the attempt. The
 * connection is closed afterwards if it was opened, and a failure to close is printed as well.
 */
package bpot.ui;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

final class SmsSender implements Runnable {
    private final String address;
    private final String text;
    private final Action callback;

    SmsSender(String address, String text, Action callback) {
        this.address = address;
        this.text = text;
        this.callback = callback;
    }

    public final void run() {
        MessageConnection connection = null;
        try {
            connection = (MessageConnection)Connector.open(address);
            TextMessage message = (TextMessage)connection.newMessage("text");
            // The same address string both opens the connection and addresses the message.
            message.setAddress(address);
            message.setPayloadText(text);
            connection.send(message);
            // The callback, where there is one, runs only after a successful send; any failure
            // skips it and is only printed.
            if (callback != null) {
                callback.execute();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        // Runs after both success and failure; a connection that never opened stays null and is
        // skipped.
        if (connection != null) {
            try {
                connection.close();
            }
            catch (IOException exception) {
                System.out.println(new StringBuffer("error close: ").append(exception).toString());
            }
        }
    }
}
