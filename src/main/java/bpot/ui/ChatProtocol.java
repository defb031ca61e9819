package bpot.ui;

import java.io.DataInputStream;

import app.cleanup.ImageLoader;

/**
 * Reads what the server sends, on the socket's reader thread, and hands it to the screens of
 * session. Packet numbers and payloads are those of PacketSender's requests.
 */
public final class ChatProtocol {
   public static ChatProtocol instance = new ChatProtocol();
   public BuddyScreen session = BuddyScreen.getInstance();

   public final void onConnected() {
      this.session.showDialog(LanguageStrings.getLogin(), null, null, new MenuItem(LanguageStrings.getClose(), new RefreshBoardAction(this)));
   }

   public final void onFailed() {
      this.session.showDialog(LanguageStrings.getConnectFail(), null, null, new MenuItem(LanguageStrings.getClose(), new RefreshBoardAction(this)));
   }

   public final void disconnect() {
      this.session.showDialog(LanguageStrings.getServerDisconnected(), new MenuItem(LanguageStrings.getExit(), new ClearAndExitAction(this)), null, new MenuItem(LanguageStrings.getClose(), new RefreshBoardAction2(this)));
   }

   public final void handleMessage(DataBuffer message) {
      try {
         DataInputStream in = message.getInput();
         switch(message.type) {
         default:
            ImageLoader.out.println("packet " + message.type + " not handled");
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /** The socket's listener, if it is the old instance, moves to the new one. */
   public static void cleanup() {
      ChatProtocol old = instance;
      instance = new ChatProtocol();
      if(SocketClient.getInstance().listener == old) {
         SocketClient.getInstance().setListener(instance);
      }
   }
}
