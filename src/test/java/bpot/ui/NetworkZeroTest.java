/*
 * Runs the tab-0 client through refused logins, the contact list, presence, filtering, a private
 * chat with bob, logout with its cache and loss of the server. NAME_ASCENDING fixes the order b to
 * i. The static screen and bob, created in b, carry over, so later tests rely on earlier ones. h
 * destroys the server and i expects a connect failure, so they must stay last.
 */
package bpot.ui;

import static bpot.ui.ChatRig.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import javax.microedition.lcdui.Canvas;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Login, contact list, private chat and disconnects on tab 0 against the stand-in server, with a raw peer as bob. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NetworkZeroTest {
   static BuddyScreen screen;
   static Peer bob;

   /**
    * bob is not created here; test b makes him.
    */
   @BeforeClass
   public static void start() throws Exception {
      startServer();
      startClient();
      screen = BuddyScreen.getInstance();
   }

   @AfterClass
   public static void stop() {
      server.destroy();
   }

   /**
    * An empty password sends nothing: passField becomes the selected item and dialog() stays
    * empty. While bob's own session holds the account, a wrong password gives the server's
    * wrong-password text and the right one gives account-taken.
    */
   @Test
   public void b_emptyFieldTakesFocusAndRefusedLoginsShowDialogs() throws Exception {
      login(0, "alice", "");
      assertSame(screen.contactPanel.passField, screen.contactPanel.items.elementAt(screen.contactPanel.selectedIndex));
      assertEquals("", dialog());
      bob = new Peer().login(0, "bob", "secret");
      login(0, "bob", "wrong");
      until(() -> showing("Wrong password for bob."));
      press(Canvas.FIRE);
      login(0, "bob", "secret");
      until(() -> showing(LanguageStrings.getAccountTaken()));
      press(Canvas.FIRE);
   }

   @Test
   public void c_loginShowsContactListAndBuddyAppears() throws Exception {
      // On tab 0 the function menu has five entries, against three on tab 1. A conference named
      // Picnic must open a ChatScreen tab and log "18 room sub=5". After befriend, row 0 is the
      // Friends group and bob's count is 1.
      loginToList("alice");
      assertEquals("alice", screen.contactPanel.statusText);
      assertEquals("", errorsDuring(() -> {
         menu(LanguageStrings.getFunction());
         assertEquals(LanguageStrings.getShowHideOffline() + "," + LanguageStrings.getConference() + "," + LanguageStrings.getChatToAll()
               + "," + LanguageStrings.getChangeProfile() + "," + LanguageStrings.getCloseAllGroups() + ",", menuLabels());
         menu(LanguageStrings.getConference());
         ((InputField)screen.currentTab().items.elementAt(1)).setText("Picnic");
         menu(LanguageStrings.getCreateGroup());
         until(() -> screen.getTab("Picnic") instanceof ChatScreen);
      }));
      assertTrue(serverLog().indexOf("18 room sub=5") != -1);
      befriend(bob, 0, "bob");
      MessageInfo group = (MessageInfo)screen.contactPanel.controller.rows.elementAt(0);
      assertEquals("Friends", group.url);
      assertEquals(1, screen.contactPanel.controller.findFriend("bob").count);
   }

   /**
    * Type 16 with the byte 3 and "lunch" sets bob's row count to 3 and its address to the text.
    */
   @Test
   public void d_presenceUpdatesRowAndAlerts() throws Exception {
      bob.send(16, Byte.valueOf((byte)0), Byte.valueOf((byte)3), "lunch");
      until(() -> screen.contactPanel.controller.findFriend("bob").count == 3);
      assertEquals("lunch", screen.contactPanel.controller.findFriend("bob").address);
   }

   /**
    * Key z leaves one row and -8 restores two, with bob's status text kept. Type 2 sets his count
    * to 0. ToggleFlagAction runs without a menu, and each run changes the row count before execute
    * returns, since the checks use no wait.
    */
   @Test
   public void e_filterAndShowHideOffline() throws Exception {
      screen.selectTab(0);
      key('z');
      until(() -> screen.contactPanel.controller.rows.size() == 1);
      key(-8);
      until(() -> screen.contactPanel.controller.rows.size() == 2);
      assertEquals("lunch", screen.contactPanel.controller.findFriend("bob").address);
      bob.send(2, Byte.valueOf((byte)0));
      until(() -> screen.contactPanel.controller.findFriend("bob").count == 0);
      new ToggleFlagAction(screen.contactPanel).execute();
      assertEquals(1, screen.contactPanel.controller.rows.size());
      new ToggleFlagAction(screen.contactPanel).execute();
      assertEquals(2, screen.contactPanel.controller.rows.size());
   }

   /**
    * bob's type-5 line must open a bob tab marked dirty, with selected text in the log. scroll
    * keeps maxScroll before and after a plain line; the address line must add twice that step, so
    * if plain adds h, the address line adds 2h. Forty @ signs must still end the log. Text sent
    * with FIRE reaches bob as type 5: a byte, alice, then the text.
    */
   @Test
   public void f_privateChatBothWays() throws Exception {
      bob.login(0, "bob", "secret");
      screen.selectTab(0);
      bob.send(5, Byte.valueOf((byte)0), "alice", "hi alice");
      until(() -> screen.getTab("bob") != null && ((BuddyChatScreen)screen.getTab("bob")).dirty);
      BuddyChatScreen chat = (BuddyChatScreen)screen.getTab("bob");
      assertTrue(chat.chatLog.getSelectedText() != null);
      int[] scroll = {maxScroll(chat.chatLog), 0};
      bob.send(5, Byte.valueOf((byte)0), "alice", "plain");
      until(() -> ChattingTest.lastLine(chat.chatLog).endsWith("plain"));
      scroll[1] = maxScroll(chat.chatLog);
      bob.send(5, Byte.valueOf((byte)0), "alice", "http://127.0.0.1/x");
      until(() -> ChattingTest.lastLine(chat.chatLog).endsWith("http://127.0.0.1/x"));
      assertEquals(2 * (scroll[1] - scroll[0]), maxScroll(chat.chatLog) - scroll[1]);
      bob.send(5, Byte.valueOf((byte)0), "alice", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
      until(() -> ChattingTest.lastLine(chat.chatLog).endsWith("@@@@"));
      screen.selectTabItem(chat);
      chat.inputBox.setText("hi bob");
      assertTrue(drawsIn(chat, Panel.topY + chat.inputBox.y, chat.inputBox.height));
      press(Canvas.FIRE);
      DataInputStream line = bob.expect(5);
      line.readByte();
      assertEquals("alice", line.readUTF());
      assertEquals("hi bob", line.readUTF());
   }

   /**
    * The controller is tested for null first, so the condition does not throw while the new list
    * is not set yet; the record alicesave holds the cache that brings bob back.
    */
   @Test
   public void g_logoutCachesAndNextLoginShowsCache() throws Exception {
      screen.selectTab(0);
      key(-7);
      until(() -> showing(LanguageStrings.getConfirmExit()));
      press(Canvas.FIRE);
      until(() -> !screen.contactPanel.ready);
      assertNotNull(Storage.readBytes("alicesave"));
      login(0, "alice", "pw");
      until(() -> screen.contactPanel.controller != null && screen.contactPanel.controller.hasFriend("bob"));
   }

   /**
    * Destroying the server must raise server-disconnected and clear ready.
    */
   @Test
   public void h_serverGoneShowsDisconnect() throws Exception {
      server.destroy();
      until(() -> showing(LanguageStrings.getServerDisconnected()));
      assertFalse(screen.contactPanel.ready);
      key(-7);
   }

   @Test
   public void i_noServerShowsConnectFail() throws Exception {
      // With the server gone from h, this login must fail with connect-fail.
      login(0, "alice", "pw");
      until(() -> showing(LanguageStrings.getConnectFail()));
      press(Canvas.FIRE);
   }

   /**
    * Reads ChatView's private int maxScroll by reflection; getDeclaredField throws if the field is
    * absent.
    */
   static int maxScroll(ChatView view) throws Exception {
      java.lang.reflect.Field field = ChatView.class.getDeclaredField("maxScroll");
      field.setAccessible(true);
      return field.getInt(view);
   }
}
