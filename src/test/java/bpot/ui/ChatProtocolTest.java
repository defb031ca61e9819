/*
 * Feeds hand-built packets straight to ChatProtocol.handleMessage, as the socket reader would, and
 * checks the dialogs, tabs and contact lists on the shared BuddyScreen. receive writes each field
 * with the DataOutputStream call for its type and wraps the bytes and tag in a DataBuffer; loginAs
 * and list build the login reply and the one-group buddy list several tests reuse. All tests share
 * one client and screen, so each sets up the login or tab it depends on.
 */
package bpot.ui;

import static bpot.ui.ChatRig.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules under login and the contact lists: packets handed to ChatProtocol as the socket would. */
public class ChatProtocolTest {
   static BuddyScreen screen;

   @BeforeClass
   public static void start() throws Exception {
      startClient();
      screen = BuddyScreen.getInstance();
   }

   static void receive(int tag, Object... fields) throws Exception {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(bytes);
      for(Object field : fields) {
         if(field instanceof String) {
            out.writeUTF((String)field);
         } else if(field instanceof Integer) {
            out.writeInt(((Integer)field).intValue());
         } else if(field instanceof Short) {
            out.writeShort(((Short)field).shortValue());
         } else {
            // Byte, and any other Number that is not an Integer or Short, goes out as a single
            // byte.
            out.writeByte(((Number)field).byteValue());
         }
      }
      ChatProtocol.instance.handleMessage(new DataBuffer(tag, bytes.toByteArray()));
   }

   static void loginAs(String nick, String hash) throws Exception {
      // The last field is the list hash; with "0" the client shows the getting-friend-list dialog
      // until a list packet arrives.
      receive(1, Byte.valueOf((byte)0), Byte.valueOf((byte)0), nick, "", hash);
   }

   static void list(String buddy) throws Exception {
      // One group, id 7 named Work, holding one buddy whose name is written twice; the remaining
      // fields are fixed values.
      receive(20, Byte.valueOf((byte)0), Integer.valueOf(1), Integer.valueOf(7), "Work", Integer.valueOf(1), Integer.valueOf(7), "Work", buddy, buddy, Byte.valueOf((byte)1), "", Integer.valueOf(9), Byte.valueOf((byte)1), Short.valueOf((short)0));
   }

   @Test
   public void cacheShownOnlyWhenItsHashIsCurrent() throws Exception {
      loginAs("kim", "0");
      assertTrue(showing(LanguageStrings.getGettingFriendList()));
      list("lee");
      assertTrue(showing("") && screen.contactPanel.controller.hasFriend("lee"));
      // The hash of the list just received is kept so a later login can present it as current.
      String hash = screen.buddyListHash();
      screen.saveBuddies();
      loginAs("kim", "stale");
      // A hash that does not match the saved list drops the rows and waits for a new list instead
      // of showing the cache.
      assertTrue(screen.contactPanel.controller.rows == null);
      assertTrue(showing(LanguageStrings.getGettingFriendList()));
      screen.saveBuddies();
      list("lee");
      screen.saveBuddies();
      // With the saved list's hash the cached buddy shows at once, with no loading dialog and no
      // list packet.
      loginAs("kim", hash);
      assertTrue(showing("") && screen.contactPanel.controller.hasFriend("lee"));
   }

   @Test
   public void tooOldVersionOffersUpdateOrExit() throws Exception {
      receive(1, Byte.valueOf((byte)0), Byte.valueOf((byte)3), "http://127.0.0.1/new.jad");
      assertTrue(showing("http://127.0.0.1/new.jad"));
      // The soft-key items are private fields of BuddyScreen, so their labels are read through
      // reflection.
      assertEquals(LanguageStrings.getUpdate(), ((MenuItem)field(screen, "dialogLeft")).label);
      assertEquals(LanguageStrings.getExit(), ((MenuItem)field(screen, "dialogRight")).label);
   }

   @Test
   public void connectedShowsLoginWithClose() throws Exception {
      screen.busy = true;
      // onConnected puts up the login dialog; running its center item closes it, leaving no dialog
      // on show.
      ChatProtocol.instance.onConnected();
      assertTrue(showing(LanguageStrings.getLogin()));
      ((MenuItem)field(screen, "dialogCenter")).action.execute();
      assertTrue(showing(""));
   }

   @Test
   public void roomEventOnMissingTabOpensIt() throws Exception {
      // A room event for an index with no open tab opens a ChatScreen titled by the room and
      // carrying that index, with the line in it; a later event for the same room marks that tab
      // dirty rather than opening another.
      receive(18, Byte.valueOf((byte)3), Integer.valueOf(1005), "Lake", "bob", "see you");
      ChatScreen tab = (ChatScreen)screen.getTab("Lake");
      assertEquals(1005, tab.index);
      assertTrue(ChattingTest.lastLine(tab.textBox).endsWith("see you"));
      receive(18, Byte.valueOf((byte)4), Integer.valueOf(1005), "Lake", "bob", "left");
      assertTrue(tab.dirty && screen.getTab("Lake") == tab);
   }

   @Test
   public void deletedBuddyBelowTheSelectionLeavesTheListAndAGroupWithMembersStays() throws Exception {
      loginAs("ray", "0");
      list("sue");
      ContactList list = screen.contactPanel.controller;
      screen.selectTab(0);
      select(list, "Work");
      // With Work selected, the group packet leaves Work as the top row because it still holds
      // sue; the buddy delete after it then takes sue off the list.
      receive(13, Integer.valueOf(7), "Work");
      assertEquals("Work", ((MessageInfo)list.rows.elementAt(0)).url);
      receive(12, Byte.valueOf((byte)0), "sue");
      assertFalse(list.hasFriend("sue"));
   }

   @Test
   public void gameListEmptyOrWithoutWapAddress() throws Exception {
      // An empty game list must not stop the room tab from painting or the new chat from drawing
      // its text on the first line below the log's top edge.
      receive(8, Byte.valueOf((byte)0));
      receive(18, Byte.valueOf((byte)3), Integer.valueOf(1006), "Pond", "bob", "hi");
      screen.sendToChat("zoe", 0, "hi", false);
      drawsIn(screen.getTab("Pond"), 0, 1);
      BuddyChatScreen zoe = (BuddyChatScreen)screen.getTab("zoe");
      assertTrue(drawsIn(zoe, Panel.topY + zoe.chatLog.y + 2, TextRenderer.getLineHeight()));
      screen.selectTabItem(zoe);
      menu(LanguageStrings.getClose());
      until(() -> screen.getTab("zoe") == null);
      // This game entry has an empty wap address, so choosing it sends an SMS made of the last two
      // fields joined by a space.
      receive(8, Byte.valueOf((byte)1), "Quiz", "Quiz tonight", "", "8002", "GAME QUIZ");
      receive(18, Byte.valueOf((byte)3), Integer.valueOf(1007), "Dock", "bob", "hi");
      screen.selectTabItem(screen.getTab("Dock"));
      menu(LanguageStrings.getDownloadGame() + ": Quiz");
      until(() -> org.microemu.cldc.sms.Connection.sent.contains("8002 GAME QUIZ"));
   }
}
