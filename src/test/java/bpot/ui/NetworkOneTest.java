/*
 * Runs the tab-1 client, yuri, with a raw peer zed and checks the buddy list, its filter, the
 * function menu, group rename, status and the logout cache. NAME_ASCENDING runs a to g in order.
 * The static screen and zed carry over: zed is befriended in a, sends type 2 in b, logs in again
 * in f and is deleted in g. On tab 1 the list lives in screen.menuScreen.buddyList, and a cached
 * login puts it back as item 0 of menuScreen.
 */
package bpot.ui;

import static bpot.ui.ChatRig.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.io.DataInputStream;

import javax.microedition.lcdui.Canvas;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Login, contacts, groups and status on tab 1 against the stand-in server, with a raw peer as zed. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NetworkOneTest {
   static BuddyScreen screen;
   static Peer zed;

   /**
    * Only zed logs in here; yuri logs in inside test a, so a must run first.
    */
   @BeforeClass
   public static void start() throws Exception {
      startServer();
      startClient();
      screen = BuddyScreen.getInstance();
      zed = new Peer().login(1, "zed", "pw");
   }

   @AfterClass
   public static void stop() {
      server.destroy();
   }

   @Test
   public void a_loginShowsBuddyListAndFriendAppears() throws Exception {
      // Opening the function menu must report no errors, and the menu must list three entries,
      // each followed by a comma as menuLabels joins them. After befriend, row 0 is the group row
      // with url Friends. zed's type-16 message carries 3, and his row's count must become 3.
      login(1, "yuri", "pw");
      until(() -> screen.menuScreen.buddyList != null && showing(""));
      assertEquals("", errorsDuring(() -> menu(LanguageStrings.getFunction())));
      assertEquals(LanguageStrings.getShowHideOffline() + "," + LanguageStrings.getChatToAll() + "," + LanguageStrings.getCloseAllGroups() + ",", menuLabels());
      key(-7);
      befriend(zed, 1, "zed");
      assertEquals("Friends", ((MessageInfo)screen.menuScreen.buddyList.rows.elementAt(0)).url);
      zed.send(16, Byte.valueOf((byte)1), Byte.valueOf((byte)3), "away");
      until(() -> screen.menuScreen.buddyList.findFriend("zed").count == 3);
   }

   /**
    * Each entry opens a new tab, so selectTab(1) comes before each menu. Chat-to-all opens a tab
    * titled with the All label, and chat-to-group opens one named Friends. zed's type-2 message
    * sets his count to 0, after which show/hide offline must leave one row.
    */
   @Test
   public void b_functionMenuEntries() throws Exception {
      screen.selectTab(1);
      menu(LanguageStrings.getFunction());
      menu(LanguageStrings.getChatToAll());
      until(() -> screen.getTab(LanguageStrings.getAll()) != null);
      screen.selectTab(1);
      menu(LanguageStrings.getFunction());
      menu(LanguageStrings.getChatToGroup());
      until(() -> screen.getTab("Friends") != null);
      screen.selectTab(1);
      zed.send(2, Byte.valueOf((byte)1));
      until(() -> screen.menuScreen.buddyList.findFriend("zed").count == 0);
      menu(LanguageStrings.getFunction());
      menu(LanguageStrings.getShowHideOffline());
      until(() -> screen.menuScreen.buddyList.rows.size() == 1);
   }

   /**
    * Key z must give menuScreen two items. A press, a 20-pixel drag and a release, spaced by 120
    * ms sleeps, must then leave buddyList attached. Logout via confirm-exit returns to the nick
    * field and leaves the record yuriysave stored. The next login shows cached zed with the list
    * as item 0; z then -8 take the items from 2 back to 1.
    */
   @Test
   public void c_logoutCachesAndNextLoginShowsCache() throws Exception {
      screen.selectTab(1);
      key('z');
      until(() -> screen.menuScreen.items.size() == 2);
      // Two pixels inside the top of the list, in screen coordinates: Panel.topY plus the list's
      // own y.
      int y = Panel.topY + screen.menuScreen.buddyList.y + 2;
      AppSettings.instance.pointerPressed(20, y);
      Thread.sleep(120);
      AppSettings.instance.pointerDragged(20, y + 20);
      Thread.sleep(120);
      AppSettings.instance.pointerReleased(20, y + 20);
      until(() -> screen.menuScreen.buddyList.isAttached());
      key(-7);
      until(() -> showing(LanguageStrings.getConfirmExit()));
      press(Canvas.FIRE);
      until(() -> screen.menuScreen.items.contains(screen.menuScreen.nickField));
      assertNotNull(Storage.readBytes("yuriysave"));
      login(1, "yuri", "pw");
      until(() -> screen.menuScreen.buddyList.findFriend("zed") != null);
      assertSame(screen.menuScreen.buddyList, screen.menuScreen.items.elementAt(0));
      key('z');
      until(() -> screen.menuScreen.items.size() == 2);
      key(-8);
      until(() -> screen.menuScreen.items.size() == 1);
   }

   /**
    * Editing a nick already in the list, zed, must answer OK with the already-added dialog, which
    * FIRE dismisses.
    */
   @Test
   public void d_addListedNickSaysAlreadyAdded() throws Exception {
      screen.menuScreen.showGroupEditor("zed");
      menu(LanguageStrings.getOk());
      until(() -> showing(LanguageStrings.getNickAlreadyAdded()));
      press(Canvas.FIRE);
   }

   /**
    * selectedName must hold the selected group, Friends, once the rename form opens. OK with the
    * field as opened shows enter-group-name and sends no rename; once item 2 is set to Pals, OK
    * replaces Friends with Pals.
    */
   @Test
   public void e_renameGroup() throws Exception {
      screen.selectTab(1);
      select(screen.menuScreen.buddyList, "Friends");
      menu(LanguageStrings.getFunction());
      menu(LanguageStrings.getChangeGroupName());
      assertEquals("Friends", screen.menuScreen.selectedName);
      menu(LanguageStrings.getOk());
      until(() -> showing(LanguageStrings.getEnterGroupName()));
      press(Canvas.FIRE);
      assertEquals(-1, serverLog().indexOf("28 rename-group"));
      ((InputField)screen.currentTab().items.elementAt(2)).setText("Pals");
      menu(LanguageStrings.getOk());
      until(() -> screen.menuScreen.buddyList.groups.hasGroup("Pals") && !screen.menuScreen.buddyList.groups.hasGroup("Friends"));
   }

   /**
    * In the status form, item 1 holds the message and item 3 the state choice; two FIRE presses on
    * it must reach busy, which zed reads as the byte 3. The skipped reads keep the later fields
    * aligned, as on tab 0.
    */
   @Test
   public void f_statusAndMessageReachBuddies() throws Exception {
      zed.login(1, "zed", "pw");
      screen.selectTab(1);
      menu(LanguageStrings.getStatus());
      Panel form = screen.currentTab();
      ((InputField)form.items.elementAt(1)).setText("on the road");
      ChoiceBox choice = (ChoiceBox)form.items.elementAt(3);
      form.selectItem(choice);
      press(Canvas.FIRE);
      press(Canvas.FIRE);
      assertEquals(LanguageStrings.getBusy(), choice.getSelected());
      menu(LanguageStrings.getOk());
      DataInputStream status = zed.expect(16);
      status.readByte();
      assertEquals("yuri", status.readUTF());
      status.readInt();
      assertEquals(3, status.readByte());
      status.readByte();
      assertEquals("on the road", status.readUTF());
   }

   /**
    * The delete needs the are-you-sure confirm; the final condition wants zed gone and the deleted
    * dialog shown.
    */
   @Test
   public void g_deleteFriend() throws Exception {
      screen.selectTab(1);
      select(screen.menuScreen.buddyList, "zed");
      menu(LanguageStrings.getDelete());
      until(() -> showing(LanguageStrings.getAreYouSure()));
      press(Canvas.FIRE);
      until(() -> !screen.menuScreen.buddyList.hasFriend("zed") && showing(LanguageStrings.getDeleted()));
   }
}
