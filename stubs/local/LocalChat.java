/*
 * LocalChat: the start for local runs and tests. It saves the chat server's address from the
 * system property chat.server (default 127.0.0.1:12345) in the client's own setting, the record
 * store vtAVIP that Chat.saveServerAddress writes, and is otherwise bpot.ui.Chat unchanged.
 */
public class LocalChat extends bpot.ui.Chat {
   static {
      saveServerAddress(System.getProperty("chat.server", "127.0.0.1:12345"));
   }
}
