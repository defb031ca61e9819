/*
 * Runs the whole chat flow against a ChatServer child process, with alice on the MIDlet and bob as
 * a raw Peer. Setup logs bob in, logs alice into the first tab, makes them buddies, then logs
 * alice into tab 1 as well. Tests run in name order a_ to l_ and keep sharing that state, such as
 * the Trip room created first and reused for the buzz, and the carl tab opened by one test and
 * closed by the next. Each test acts through the UI and reads what bob receives with expect, or
 * sends as bob and polls the UI with until.
 */
package bpot.ui;

import static bpot.ui.ChatRig.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import javax.microedition.lcdui.Canvas;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Chatting, rooms and games, with a raw peer as bob. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ChattingTest {
   static BuddyScreen screen;
   static Peer bob;
   /**
    * Set by the a_ test and used again by the d_ test.
    */
   static ChatScreen room;

   @BeforeClass
   public static void start() throws Exception {
      startServer();
      startClient();
      screen = BuddyScreen.getInstance();
      bob = new Peer().login(0, "bob", "pw");
      loginToList("alice");
      befriend(bob, 0, "bob");
      login(1, "alice", "pw");
      until(() -> screen.menuScreen.buddyList != null && showing(""));
   }

   @AfterClass
   public static void stop() {
      // The child server process is killed so it does not outlive the test run.
      server.destroy();
   }

   static BuddyChatScreen chatWithBob() throws Exception {
      if(screen.getTab("bob") == null) {
         // Sending a line is what opens the tab when none exists yet.
         screen.sendToChat("bob", 0, "hello", false);
      }
      BuddyChatScreen chat = (BuddyChatScreen)screen.getTab("bob");
      screen.selectTabItem(chat);
      return chat;
   }

   static java.util.Vector lines(Object view) throws Exception {
      // ChatView keeps its lines in a private messages Vector, read here through reflection.
      java.lang.reflect.Field field = ChatView.class.getDeclaredField("messages");
      field.setAccessible(true);
      return (java.util.Vector)field.get(view);
   }

   static String lastLine(Object view) {
      try {
         return (String)lines(view).lastElement();
      } catch (Exception e) {
         // Any failure, including an empty Vector where lastElement throws, reads as "".
         return "";
      }
   }

   @Test
   public void a_createRoomInviteAndChatBothWays() throws Exception {
      screen.selectTab(0);
      menu(LanguageStrings.getFunction());
      menu(LanguageStrings.getConference());
      ((InputField)screen.currentTab().items.elementAt(1)).setText("Trip");
      menu(LanguageStrings.getCreateGroup());
      until(() -> screen.getTab("Trip") instanceof ChatScreen);
      room = (ChatScreen)screen.getTab("Trip");
      assertEquals(" ", ((String)lines(room.textBox).elementAt(0)).substring(1));
      menu(LanguageStrings.getInviteContacts());
      // Invite Contacts puts bob's row in the room's own list, where select finds it before key -6
      // brings up the confirmation.
      select(room.list, "bob");
      key(-6);
      until(() -> showing(LanguageStrings.getInvite() + " bob " + LanguageStrings.getToTheGroup()));
      press(Canvas.FIRE);
      // The invitation reaching bob is a tag-18 frame starting with byte 0 and the room id, which
      // must equal room.index.
      DataInputStream invitation = bob.expect(18);
      assertEquals(0, invitation.readByte());
      int id = invitation.readInt();
      assertEquals(room.index, id);
      bob.send(18, Byte.valueOf((byte)1), Integer.valueOf(id));
      key(-7);
      room.inputField.setText("where to?");
      press(Canvas.FIRE);
      // Alice's room line reaches bob as byte 3, the room id, a string skipped here, her name and
      // the text.
      DataInputStream line = bob.expect(18);
      assertEquals(3, line.readByte());
      line.readInt();
      line.readUTF();
      assertEquals("alice", line.readUTF());
      assertEquals("where to?", line.readUTF());
      // Bob's reply carries only byte 3, the id and the text; the client still shows it at the end
      // of the room log.
      bob.send(18, Byte.valueOf((byte)3), Integer.valueOf(id), "the lake");
      until(() -> lastLine(room.textBox).endsWith("the lake"));
   }

   @Test
   public void d_buzzInChatAndRoom() throws Exception {
      screen.selectTabItem(room);
      menu("Buzz");
      // The room buzz goes out as an ordinary tag-18 room line whose text is BUZZ!, while the buzz
      // to bob alone uses tag 5.
      DataInputStream roomBuzz = bob.expect(18);
      roomBuzz.readByte();
      roomBuzz.readInt();
      roomBuzz.readUTF();
      roomBuzz.readUTF();
      assertEquals("BUZZ!", roomBuzz.readUTF());
      chatWithBob();
      menu("Buzz");
      DataInputStream buzz = bob.expect(5);
      buzz.readByte();
      buzz.readUTF();
      assertEquals("BUZZ!", buzz.readUTF());
   }

   @Test
   public void k_acceptDeclineAndLeaveRooms() throws Exception {
      bob.send(18, Byte.valueOf((byte)5), "Party");
      // The server answers bob's create with the new room's id, which he then uses to invite
      // alice.
      DataInputStream created = bob.expect(18);
      created.readByte();
      int party = created.readInt();
      bob.send(18, Byte.valueOf((byte)0), Integer.valueOf(party), "alice");
      until(() -> dialogMentions("Party"));
      // Key -6 on the invitation dialog ends with a Party tab open; the Add Nick entry then makes
      // bob receive byte 1 and then byte 4, after which the tab closes.
      key(-6);
      until(() -> screen.getTab("Party") instanceof ChatScreen);
      screen.selectTabItem(screen.getTab("Party"));
      menu(LanguageStrings.getAddNick());
      assertEquals(1, bob.expect(18).readByte());
      DataInputStream left = bob.expect(18);
      assertEquals(4, left.readByte());
      until(() -> screen.getTab("Party") == null);
      bob.send(18, Byte.valueOf((byte)0), Integer.valueOf(party), "alice");
      until(() -> dialogMentions("Party"));
      // The second invitation gets key -7 instead, and bob then receives a tag-6 frame that
      // mentions alice.
      key(-7);
      assertTrue(bob.expect(6).readUTF().indexOf("alice") != -1);
   }

   static boolean dialogMentions(String word) {
      try {
         return dialog().indexOf(word) != -1;
      } catch (Exception e) {
         return false;
      }
   }

   @Test
   public void b_groupAndAllChatBothWays() throws Exception {
      bob.send(22, Byte.valueOf((byte)0), Byte.valueOf((byte)0), "Pals", "to the work group");
      // Either title is accepted for the group tab.
      until(() -> screen.getTab("Friends") != null || screen.getTab("Pals") != null);
      bob.send(22, Byte.valueOf((byte)0), Byte.valueOf((byte)1), "to everyone");
      until(() -> screen.getTab(LanguageStrings.getAll()) != null
            && lastLine(((BuddyChatScreen)screen.getTab(LanguageStrings.getAll())).chatLog).endsWith("to everyone"));
      BuddyChatScreen all = (BuddyChatScreen)screen.getTab(LanguageStrings.getAll());
      screen.selectTabItem(all);
      all.inputBox.setText("hi all");
      press(Canvas.FIRE);
      DataInputStream line = bob.expect(22);
      line.readByte();
      assertEquals(1, line.readByte());
      line.readUTF();
      assertEquals("alice", line.readUTF());
      assertEquals("hi all", line.readUTF());
      // Bob logs into network 1 as rob and befriends alice there, so the next All line arrives on
      // the second network.
      bob.login(1, "rob", "pw");
      befriend(bob, 1, "rob");
      bob.send(22, Byte.valueOf((byte)1), Byte.valueOf((byte)1), "to everyone on one");
      // findChatTab is used for this All tab rather than getTab.
      until(() -> screen.findChatTab(LanguageStrings.getAll()) != null);
      BuddyChatScreen allOne = screen.findChatTab(LanguageStrings.getAll());
      assertTrue(lastLine(allOne.chatLog).endsWith("to everyone on one"));
      screen.selectTabItem(allOne);
      allOne.inputBox.setText("hi one");
      press(Canvas.FIRE);
      assertEquals(1, bob.expect(22).readByte());
   }

   @Test
   public void c_smileyGridInsertsCodeShownAsPicture() throws Exception {
      BuddyChatScreen chat = chatWithBob();
      chat.inputBox.setText("");
      menu(LanguageStrings.getEmoticon());
      // FIRE in the emoticon grid inserts the first smiley code as plain text in the input box.
      press(Canvas.FIRE);
      assertEquals(ChatView.SMILEY_CODES[0], chat.inputBox.getText());
      chat.chatLog.appendChatLine("bob", ChatView.SMILEY_CODES[0], 1);
      // The same code in the log is shown as a picture, so the stored line does not end with the
      // code text.
      assertFalse(lastLine(chat.chatLog).endsWith(ChatView.SMILEY_CODES[0]));
      chat.inputBox.setText("");
   }

   @Test
   public void e_copyAndPaste() throws Exception {
      BuddyChatScreen chat = chatWithBob();
      screen.sendToChat("bob", 0, "copy me", false);
      chat.chatLog.scrollToEnd();
      // Copy after scrolling to the end takes the last line, and Paste puts it back in the input
      // box.
      menu("Copy");
      menu("Paste");
      assertEquals("copy me", chat.inputBox.getText());
      chat.inputBox.setText("");
      String text = "one two three four five six seven eight nine ten eleven twelve thirteen";
      int first = lines(chat.chatLog).size();
      screen.sendToChat("bob", 0, text, false);
      java.util.Vector all = lines(chat.chatLog);
      assertTrue(all.size() > first + 1);
      for(int i = first; i < all.size(); ++i) {
         assertTrue(10 + TextRenderer.getTextWidth(((String)all.elementAt(i)).replaceAll("[\u7530-\uffff]", "")) < chat.chatLog.width);
      }
      chat.chatLog.scrollToEnd();
      for(int i = first + 1; i < all.size(); ++i) {
         // handleKey(12) is sent once per wrapped line beyond the first; after that, Copy yields
         // the whole message again.
         chat.chatLog.handleKey(12);
      }
      menu("Copy");
      menu("Paste");
      assertEquals(text, chat.inputBox.getText());
      chat.inputBox.setText("");
   }

   @Test
   public void f_partnerPictureShownAndHidden() throws Exception {
      screen.sendToChat("rob", 0, "hi", true);
      BuddyChatScreen chat = (BuddyChatScreen)screen.getTab("rob");
      screen.selectTabItem(chat);
      // The avatar arrives later, so the toggle is tested only once it is set.
      until(() -> chat.avatar != null);
      boolean shown = chat.showLogo;
      menu(LanguageStrings.getShowHideAvatar());
      assertEquals(!shown, chat.showLogo);
   }

   @Test
   public void g_addChatPartnerOnEitherNetwork() throws Exception {
      screen.sendToChat("carl", 0, "hi", false);
      screen.selectTabItem(screen.getTab("carl"));
      menu(LanguageStrings.getAddContact());
      until(() -> screen.currentTab().title.equals(LanguageStrings.getAddContact()));
      // Add Contact from carl's chat opens the add form with carl in its name field.
      assertEquals("carl", ((InputField)screen.currentTab().items.elementAt(1)).getText());
      // The carl chat tab stays open for the close test that follows.
      screen.removeTab(screen.currentTab());
      screen.sendToChat("dan", 0, "hi", true);
      screen.selectTabItem(screen.getTab("dan"));
      menu("Y!" + LanguageStrings.getAddContact());
      until(() -> screen.currentTab().title.equals(LanguageStrings.getAddContact()));
      screen.removeTab(screen.currentTab());
   }

   @Test
   public void h_closeChatTab() throws Exception {
      screen.selectTabItem(screen.getTab("carl"));
      menu(LanguageStrings.getClose());
      until(() -> screen.getTab("carl") == null);
   }

   @Test
   public void i_voteOnPollLine() throws Exception {
      // The operator line goes to the server's console; the poll reaches alice in a tab titled
      // server.
      operator("poll alice 7");
      until(() -> screen.getTab("server") != null);
      BuddyChatScreen poll = (BuddyChatScreen)screen.getTab("server");
      screen.selectTabItem(poll);
      press(Canvas.FIRE);
      // FIRE on the poll line votes: the server log records option 7 and a dialog mentioning 7
      // appears, which the next FIRE closes.
      until(() -> serverLog().indexOf("24 vote option=7") != -1 && dialogMentions("7"));
      press(Canvas.FIRE);
   }

   @Test
   public void j_openAddressInStatusMessage() throws Exception {
      bob.send(16, Byte.valueOf((byte)0), Byte.valueOf((byte)1), "see http://127.0.0.1/bob now");
      until(() -> "see http://127.0.0.1/bob now".equals(screen.contactPanel.controller.findFriend("bob").address));
      final String[] asked = new String[1];
      // The emulator's message listener records the text shown when the client asks to open an
      // address.
      org.microemu.app.ui.Message.addListener((level, title, text, throwable) -> asked[0] = text);
      screen.selectTab(0);
      select(screen.contactPanel.controller, "bob");
      press(Canvas.FIRE);
      press(Canvas.FIRE);
      press(Canvas.FIRE);
      // Three FIREs on bob's row end in a request whose text ends with the address from his
      // status.
      until(() -> asked[0] != null && asked[0].endsWith("http://127.0.0.1/bob"));
   }

   @Test
   public void l_downloadGameByWapOrSms() throws Exception {
      BuddyChatScreen chat = chatWithBob();
      assertTrue(chat.currentTicker != null);
      screen.selectTab(0);
      menu(LanguageStrings.getDownloadGame());
      menu(((GameInfo)screen.games.elementAt(0)).title);
      // Choosing SMS must print nothing on the error stream while the message 8000 GAME SNAKE is
      // sent.
      assertEquals("", errorsDuring(() -> {
         menu("SMS");
         until(() -> org.microemu.cldc.sms.Connection.sent.contains("8000 GAME SNAKE"));
      }));
   }
}
