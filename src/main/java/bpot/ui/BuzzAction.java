/*
 * Menu action that sends BUZZ! to a chat tab's title as an ordinary chat line.
 */
package bpot.ui;

final class BuzzAction implements Action {
   private final BuddyChatScreen screen;
   private final boolean yahoo;
   private final int mode;

   /**
    * yahoo and mode are BuddyChatScreen's constructor arguments: yahoo picks network 1, mode 0 is a
    * private chat, 1 a group channel and 2 the all channel.
    */
   BuzzAction(BuddyChatScreen screen, boolean yahoo, int mode) {
      this.screen = screen;
      this.yahoo = yahoo;
      this.mode = mode;
   }

   /**
    * Echoes BUZZ! locally and vibrates, then sends it the way BuddyChatScreen sends a typed line.
    */
   public final void execute() {
      byte network = this.yahoo ? (byte)1 : (byte)0;
      // The nick comes from the login form of the tab for the chosen network.
      String nick = this.yahoo ? BuddyScreen.getInstance().menuScreen.nickField.getText() : BuddyScreen.getInstance().contactPanel.nickField.getText();
      this.screen.chatLog.appendChatLine(nick, "BUZZ!", 0);
      BuddyScreen.getInstance().vibrate();
      // Any mode other than 0 is a channel send; a mode other than 1 or 2 also goes out as zone 1.
      if (this.mode == 0) {
         PacketSender.sendRename(this.screen.title, "BUZZ!", network);
      } else {
         // Mode 1 is zone 0 (server then channel), mode 2 is zone 1 (channel only).
         PacketSender.sendChannel(network, this.mode == 1 ? (byte)0 : (byte)1, this.screen.title, "BUZZ!");
      }
      this.screen.chatLog.scrollToEnd();
   }
}
