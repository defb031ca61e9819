/*
 * Harness shared by the chat UI tests: it runs ChatServer in a child JVM on a free port, boots the
 * LocalChat MIDlet in MicroEmulator's headless runner aimed at that port, and offers Peer, a
 * raw-socket client speaking the same frames as a second user. The UI is driven only through key
 * and pointer events on AppSettings.instance, and private BuddyScreen state such as the dialog and
 * menu is read by reflection. Timing rests on polling: until fails the test after about six
 * seconds, while settle just stops waiting after one. startServer must run before startClient so
 * port is set.
 */
package bpot.ui;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

/**
 * The stand-in server in its own process, the MIDlet (LocalChat, pointed at that server) in the
 * headless emulator, and raw peers that speak the protocol as a second client.
 */
class ChatRig {
   static Process server;
   /**
    * The child process's standard input, which the server reads as operator lines.
    */
   static OutputStream console;
   static int port;

   static void startServer() throws Exception {
      // Binding port 0 lets the system pick a free port; the socket is closed again so the child
      // process can bind the same number.
      ServerSocket probe = new ServerSocket(0);
      port = probe.getLocalPort();
      probe.close();
      // The child JVM reuses this test classpath, takes the port and "1.0.0" as arguments, and
      // sends output and errors to the one log file serverLog reads back.
      server = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "ChatServer", "" + port, "1.0.0")
            .redirectErrorStream(true).redirectOutput(new java.io.File("target/chat-server.log")).start();
      console = server.getOutputStream();
      // The server counts as up once a plain TCP connect to the port succeeds.
      until(() -> {
         try {
            new Socket("127.0.0.1", port).close();
            return true;
         } catch (IOException e) {
            return false;
         }
      });
   }

   static void startClient() throws Exception {
      // The server address is set as a system property before the emulator starts the MIDlet.
      System.setProperty("chat.server", "127.0.0.1:" + port);
      org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "LocalChat"});
      until(() -> AppSettings.state == 1);
   }

   /** What the stand-in server has logged so far. */
   static String serverLog() {
      try {
         return new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("target/chat-server.log")), "UTF-8");
      } catch (IOException e) {
         // A missing or unreadable log reads as empty, so a poll on it simply keeps waiting.
         return "";
      }
   }

   /** An operator line on the server's console. */
   static void operator(String line) throws IOException {
      console.write((line + "\n").getBytes("UTF-8"));
      console.flush();
   }

   static void until(BooleanSupplier condition) throws InterruptedException {
      // Up to 150 checks 40 ms apart, about six seconds, then one final check that fails the test
      // if the condition is still false.
      for(int i = 0; i < 150 && !condition.getAsBoolean(); ++i) {
         Thread.sleep(40);
      }
      assertTrue(condition.getAsBoolean());
   }

   static void key(int code) throws InterruptedException {
      AppSettings.instance.keyPressed(code);
      // The 120 ms hold spans several frames between press and release.
      Thread.sleep(120);
      AppSettings.instance.keyReleased(code);
   }

   static void press(int gameAction) throws InterruptedException {
      key(AppSettings.instance.getKeyCode(gameAction));
   }

   static Object field(Object owner, String name) throws Exception {
      // The field is always looked up on BuddyScreen, whatever the owner, so only BuddyScreen
      // fields can be read this way.
      Field field = BuddyScreen.class.getDeclaredField(name);
      field.setAccessible(true);
      return field.get(owner);
   }

   /** True while the dialog on show says this text (wrapped into lines). */
   static boolean showing(String text) {
      try {
         // Spaces are dropped on both sides, so it does not matter where the dialog wrapped;
         // showing("") is true exactly when no dialog is up, and any reflection failure counts as
         // not showing.
         return dialog().replace(" ", "").equals(text.replace(" ", ""));
      } catch (Exception e) {
         return false;
      }
   }

   /** The text of the dialog on show, or "" when none is. */
   static String dialog() throws Exception {
      BuddyScreen screen = BuddyScreen.getInstance();
      if(!((Boolean)field(screen, "dialogShown")).booleanValue()) {
         return "";
      }
      StringBuffer text = new StringBuffer();
      String[] lines = (String[])field(screen, "dialogLines");
      for(int i = 0; i < lines.length; ++i) {
         // Wrapped lines are rejoined with single spaces, which showing then ignores.
         text.append(i == 0 ? "" : " ").append(lines[i]);
      }
      return text.toString();
   }

   static boolean menuOpen() {
      try {
         return ((Boolean)field(BuddyScreen.getInstance(), "listOpen")).booleanValue();
      } catch (Exception e) {
         return false;
      }
   }

   /** The labels of the menu on show, each followed by a comma. */
   static String menuLabels() throws Exception {
      Vector items = (Vector)field(BuddyScreen.getInstance(), "menuItems");
      String labels = "";
      for(int i = 0; i < items.size(); ++i) {
         labels += ((MenuItem)items.elementAt(i)).label + ",";
      }
      return labels;
   }

   /** Opens the current tab's Menu and picks the entry with this label. */
   static void menu(String label) throws Exception {
      // A key a frame dropped is pressed again once a second has shown no effect.
      for(int i = 0; i < 5 && !menuOpen(); ++i) {
         key(-6);
         settle(() -> menuOpen());
      }
      // The Vector is kept by identity: a new one after FIRE means the pick opened another menu.
      final Vector items = (Vector)field(BuddyScreen.getInstance(), "menuItems");
      int index = 0;
      // DOWN is pressed once per entry passed, counting from the first, so this relies on the
      // selection starting at the top; a label not in the menu runs past the end and elementAt
      // throws.
      while(!((MenuItem)items.elementAt(index)).label.equals(label)) {
         ++index;
         press(Canvas.DOWN);
      }
      // The pick took effect when the menu closed or was replaced by a different item Vector, as
      // when a submenu opens.
      BooleanSupplier acted = () -> {
         try {
            return !menuOpen() || field(BuddyScreen.getInstance(), "menuItems") != items;
         } catch (Exception e) {
            return false;
         }
      };
      // FIRE is repeated up to five times, each followed by up to a second of waiting for the
      // effect.
      for(int i = 0; i < 5 && !acted.getAsBoolean(); ++i) {
         press(Canvas.FIRE);
         settle(acted);
      }
   }

   interface Step {
      void run() throws Exception;
   }

   /** What the client prints on its error output while the step runs, and a moment after. */
   static String errorsDuring(Step step) throws Exception {
      ByteArrayOutputStream errors = new ByteArrayOutputStream();
      java.io.PrintStream old = System.err;
      // Auto-flush makes each print land in the buffer at once, and the finally block puts the old
      // stream back even when the step throws.
      System.setErr(new java.io.PrintStream(errors, true));
      try {
         step.run();
         // The extra 300 ms catches errors printed by other threads just after the step returns.
         Thread.sleep(300);
      } finally {
         System.setErr(old);
      }
      return errors.toString();
   }

   /** True when painting the panel leaves a pixel that is not white in the screen rows top..top+height. */
   static boolean drawsIn(Panel panel, int top, int height) {
      // The panel paints into a fresh offscreen image of screen size; only the requested rows are
      // read back.
      Image image = Image.createImage(AppSettings.screenWidth, AppSettings.screenHeight);
      panel.paint(image.getGraphics());
      int[] rgb = new int[AppSettings.screenWidth * height];
      image.getRGB(rgb, 0, AppSettings.screenWidth, 0, top, AppSettings.screenWidth, height);
      for(int i = 0; i < rgb.length; ++i) {
         // The alpha byte is masked off so only the color decides whether a pixel counts as white.
         if((rgb[i] & 0xFFFFFF) != 0xFFFFFF) {
            return true;
         }
      }
      return false;
   }

   static void settle(BooleanSupplier condition) throws InterruptedException {
      // 25 checks of 40 ms, one second, with no assertion: the caller decides what to do if
      // nothing changed.
      for(int i = 0; i < 25 && !condition.getAsBoolean(); ++i) {
         Thread.sleep(40);
      }
   }

   /** Moves a list's selection with the keys onto the row named url. */
   static void select(ContactList list, String url) throws Exception {
      for(int i = 0; i < list.rows.size(); ++i) {
         // One UP per row is sent before the DOWN walk so the search starts near the top; the walk
         // then takes at most one step per row.
         press(Canvas.UP);
      }
      for(int i = 0; i < list.rows.size() && !list.getSelected().url.equals(url); ++i) {
         press(Canvas.DOWN);
      }
      String urls = "";
      for(int i = 0; i < list.rows.size(); ++i) {
         urls += ((MessageInfo)list.rows.elementAt(i)).url + ",";
      }
      // On a miss the message lists every row url, the selected url, the current tab title and any
      // dialog text.
      assertTrue(url + " in " + urls + " at " + list.getSelected().url + " tab " + BuddyScreen.getInstance().currentTab().title + " [" + dialog() + "]", list.getSelected().url.equals(url));
   }

   /** Logs tab 0 (network 0) or tab 1 in through its own form and menu. */
   static void login(int network, String nick, String password) throws Exception {
      BuddyScreen screen = BuddyScreen.getInstance();
      screen.selectTab(network);
      if(network == 0) {
         screen.contactPanel.nickField.setText(nick);
         screen.contactPanel.passField.setText(password);
      } else {
         screen.menuScreen.nickField.setText(nick);
         screen.menuScreen.passField.setText(password);
      }
      menu(LanguageStrings.getLogin());
   }

   /** Logs tab 0 in and waits for its contact list. */
   static void loginToList(String nick) throws Exception {
      login(0, nick, "pw");
      // Done when the contact list exists and no dialog is left on show.
      until(() -> BuddyScreen.getInstance().contactPanel.controller != null && showing(""));
   }

   /** The client asks the peer to be a buddy through its add form; the peer accepts. */
   static void befriend(Peer peer, int network, String nick) throws Exception {
      BuddyScreen screen = BuddyScreen.getInstance();
      if(network == 0) {
         // Both forms open prefilled with the nick; OK sends the request and a pending-request
         // dialog follows, which FIRE closes.
         screen.contactPanel.showEditDialog(nick);
      } else {
         screen.menuScreen.showGroupEditor(nick);
      }
      menu(LanguageStrings.getOk());
      until(() -> showing(LanguageStrings.getPendingRequest()));
      press(Canvas.FIRE);
      DataInputStream request = peer.expect(17);
      // The peer skips the request's leading byte and echoes back the name it carries, with TRUE
      // and the group Pals.
      request.readByte();
      peer.send(17, Byte.valueOf((byte)network), request.readUTF(), Boolean.TRUE, "Pals");
      // The list checked depends on the network: the contact panel's list for 0, the menu screen's
      // buddy list otherwise.
      ContactList list = network == 0 ? screen.contactPanel.controller : screen.menuScreen.buddyList;
      until(() -> list.hasFriend(nick));
   }

   /** A second client on a raw socket. */
   static final class Peer {
      final Socket socket;
      final DataOutputStream out;
      /**
       * Holds each received frame as an Object[] of its Integer tag and payload bytes, filled by
       * the reader thread.
       */
      final BlockingQueue frames = new LinkedBlockingQueue();

      Peer() throws IOException {
         this.socket = new Socket("127.0.0.1", port);
         this.out = new DataOutputStream(this.socket.getOutputStream());
         final DataInputStream in = new DataInputStream(this.socket.getInputStream());
         // A frame is an unsigned tag byte, an unsigned 16-bit payload length and the payload; the
         // loop ends quietly on any IOException, as when the socket closes.
         Thread reader = new Thread(() -> {
            try {
               while(true) {
                  int tag = in.readUnsignedByte();
                  byte[] payload = new byte[in.readUnsignedShort()];
                  in.readFully(payload);
                  frames.add(new Object[] {Integer.valueOf(tag), payload});
               }
            } catch (IOException e) {
            }
         });
         // A daemon thread does not keep the JVM running after the tests finish.
         reader.setDaemon(true);
         reader.start();
      }

      /** Sends a frame; fields are Strings (UTF), Integers, Bytes, Shorts or Booleans. */
      Peer send(int tag, Object... fields) throws IOException {
         ByteArrayOutputStream bytes = new ByteArrayOutputStream();
         DataOutputStream payload = new DataOutputStream(bytes);
         for(Object field : fields) {
            if(field instanceof String) {
               payload.writeUTF((String)field);
            } else if(field instanceof Integer) {
               payload.writeInt(((Integer)field).intValue());
            } else if(field instanceof Byte) {
               payload.writeByte(((Byte)field).byteValue());
            } else if(field instanceof Short) {
               payload.writeShort(((Short)field).shortValue());
            } else {
               // Anything that is not a String, Integer, Byte or Short is cast to Boolean.
               payload.writeBoolean(((Boolean)field).booleanValue());
            }
         }
         this.out.writeByte(tag);
         // The length goes out as a 16-bit value, so a payload must stay under 65536 bytes to
         // frame correctly.
         this.out.writeShort(bytes.size());
         bytes.writeTo(this.out);
         this.out.flush();
         return this;
      }

      /** The payload of the next frame with this tag; frames with other tags are dropped. */
      DataInputStream expect(int tag) throws Exception {
         while(true) {
            // Each wait allows six seconds and a timeout fails the test; frames with other tags
            // are consumed and lost to later calls.
            Object[] frame = (Object[])this.frames.poll(6, TimeUnit.SECONDS);
            assertTrue("no frame " + tag, frame != null);
            if(((Integer)frame[0]).intValue() == tag) {
               return new DataInputStream(new ByteArrayInputStream((byte[])frame[1]));
            }
         }
      }

      Peer login(int network, String nick, String password) throws Exception {
         // The login frame carries the same "1.0.3" version the Chat MIDlet reports; the reply's
         // first byte is skipped and its second must be 0.
         this.send(1, nick, password, Byte.valueOf((byte)0), Byte.valueOf((byte)network), "1.0.3");
         DataInputStream reply = this.expect(1);
         reply.readByte();
         assertTrue(reply.readByte() == 0);
         return this;
      }
   }
}
