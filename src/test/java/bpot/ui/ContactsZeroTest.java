/*
 * Drives one logged-in client, alice, through its menus while raw peers start or answer requests,
 * and checks both the list model and the bytes the peers receive. NAME_ASCENDING makes the letter
 * prefixes the run order. The static screen, list and bob carry state from test to test: bob is
 * added in a, Mates is made and deleted in b, made again in c and renamed in d. A test depends on
 * what the tests before it left behind, including any dialog or tab still open.
 */
package bpot.ui;

import static bpot.ui.ChatRig.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.DataInputStream;

import javax.microedition.lcdui.Canvas;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Contact, group, status and profile management and server notices on tab 0, each through its menu entry, with raw peers bob, carl and dave. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ContactsZeroTest {
   /**
    * Set once in start and shared by every test; list is the controller of tab 0's contact panel.
    */
   static BuddyScreen screen;
   static ContactList list;
   static Peer bob;

   /**
    * The server starts before the client, and bob's raw session exists before alice logs in; list
    * is read only after loginToList, so it is the controller that login shows.
    */
   @BeforeClass
   public static void start() throws Exception {
      startServer();
      startClient();
      screen = BuddyScreen.getInstance();
      bob = new Peer().login(0, "bob", "pw");
      loginToList("alice");
      list = screen.contactPanel.controller;
   }

   @AfterClass
   public static void stop() {
      server.destroy();
   }

   /**
    * Dismisses the current dialog with FIRE, then waits for showing("") before the caller opens
    * the next menu.
    */
   static void closeDialog() throws Exception {
      press(Canvas.FIRE);
      until(() -> showing(""));
   }

   @Test
   public void a_addContactPendingThenListedOnceAccepted() throws Exception {
      // Item 1 of the add-contact form is the nick field; alice's list shows bob only after bob
      // answers the request.
      menu(LanguageStrings.getAddContact());
      InputField nick = (InputField)screen.currentTab().items.elementAt(1);
      nick.setText("bob");
      menu(LanguageStrings.getOk());
      until(() -> showing(LanguageStrings.getPendingRequest()));
      closeDialog();
      // The first byte of the type-17 body is read and dropped so that readUTF gets the string bob
      // echoes back, with true and the group Work.
      DataInputStream request = bob.expect(17);
      request.readByte();
      bob.send(17, Byte.valueOf((byte)0), request.readUTF(), Boolean.TRUE, "Work");
      until(() -> list.hasFriend("bob"));
   }

   /**
    * carl's type-11 message opens alice's add-friend form, whose item 5 names the group, so carl
    * lands in a new group Mates. Deleting Mates while carl is in it must give the
    * only-delete-empty-group dialog. Once carl is deleted after the are-you-sure confirm, the
    * empty group can be deleted. A final count of 2 rows needs both carl and Mates gone and test
    * a's rows kept.
    */
   @Test
   public void b_deleteContactAndOnlyEmptyGroup() throws Exception {
      Peer carl = new Peer().login(0, "carl", "pw");
      carl.send(11, Byte.valueOf((byte)0), "alice", "Mates");
      until(() -> screen.currentTab().title.equals(LanguageStrings.getAddFriend()));
      ((InputField)screen.currentTab().items.elementAt(5)).setText("Mates");
      menu(LanguageStrings.getOk());
      until(() -> list.hasFriend("carl"));
      // Returns from the add-friend form to the list before rows are selected by name.
      screen.selectTab(0);
      select(list, "Mates");
      menu(LanguageStrings.getDelete());
      until(() -> showing(LanguageStrings.getOnlyDeleteEmptyGroup()));
      closeDialog();
      select(list, "carl");
      menu(LanguageStrings.getDelete());
      until(() -> showing(LanguageStrings.getAreYouSure()));
      press(Canvas.FIRE);
      until(() -> !list.hasFriend("carl") && showing(LanguageStrings.getDeleted()));
      closeDialog();
      select(list, "Mates");
      menu(LanguageStrings.getDelete());
      press(Canvas.FIRE);
      until(() -> showing(LanguageStrings.getDeleted()));
      closeDialog();
      assertEquals(2, list.rows.size());
   }

   @Test
   public void c_moveContactToAnotherGroup() throws Exception {
      // dave is added the same way into a new Mates, so that bob can be moved there from Work;
      // Mates then holds dave and bob, 2 entries.
      new Peer().login(0, "dave", "pw").send(11, Byte.valueOf((byte)0), "alice", "x");
      until(() -> screen.currentTab().title.equals(LanguageStrings.getAddFriend()));
      ((InputField)screen.currentTab().items.elementAt(5)).setText("Mates");
      menu(LanguageStrings.getOk());
      until(() -> list.hasFriend("dave"));
      screen.selectTab(0);
      select(list, "bob");
      menu(LanguageStrings.getFunction());
      menu(LanguageStrings.getChangeGroup());
      // Item 2 of the change-group form is the group choice.
      ChoiceBox groups = (ChoiceBox)screen.currentTab().items.elementAt(2);
      groups.select("Mates");
      key(-6);
      until(() -> ((ContactGroup)list.groups.findGroup("Mates")).entries.size() == 2 && showing(""));
   }

   /**
    * Key -6 with the field as the form opens it must show the enter-group-name dialog and send no
    * rename, which is checked by the absence of "28 rename-group" in the server log. Only after
    * the text is set to Crew does the same key rename Mates.
    */
   @Test
   public void d_renameGroup() throws Exception {
      select(list, "Mates");
      menu(LanguageStrings.getFunction());
      menu(LanguageStrings.getChangeGroupName());
      // The name field is taken as the form's selected item, not by a fixed index.
      InputField name = (InputField)screen.currentTab().items.elementAt(screen.currentTab().selectedIndex);
      key(-6);
      until(() -> showing(LanguageStrings.getEnterGroupName()));
      press(Canvas.FIRE);
      assertEquals(-1, serverLog().indexOf("28 rename-group"));
      name.setText("Crew");
      key(-6);
      until(() -> list.groups.hasGroup("Crew") && !list.groups.hasGroup("Mates"));
   }

   /**
    * bob's type-16 body is read field by field: a byte, alice's nick, an unchecked int, a byte of
    * 1, another skipped byte and the text. Each skipped read must stay so that the later reads
    * line up.
    */
   @Test
   public void e_ownStatusAndMessageReachBuddies() throws Exception {
      screen.selectTab(0);
      menu(LanguageStrings.getStatus());
      InputField message = (InputField)screen.currentTab().items.elementAt(1);
      message.setText("busy day");
      menu(LanguageStrings.getOk());
      DataInputStream status = bob.expect(16);
      status.readByte();
      assertEquals("alice", status.readUTF());
      status.readInt();
      assertEquals(1, status.readByte());
      status.readByte();
      assertEquals("busy day", status.readUTF());
   }

   @Test
   public void f_profileSaved() throws Exception {
      screen.selectTab(0);
      menu(LanguageStrings.getFunction());
      menu(LanguageStrings.getChangeProfile());
      // The change-profile tab is a MainMenu; its header and footer widgets take the two values
      // set here.
      MainMenu form = (MainMenu)screen.currentTab();
      form.headerWidget.setText("Alice Liddell");
      form.footerWidget.setText("1990");
      menu(LanguageStrings.getOk());
      until(() -> dialogMentions("profile"));
      closeDialog();
   }

   /**
    * Matches "profile" case-insensitively instead of an exact text; any exception from dialog()
    * counts as no match, so the condition stays false.
    */
   static boolean dialogMentions(String word) {
      try {
         return dialog().toLowerCase().indexOf(word) != -1;
      } catch (Exception e) {
         return false;
      }
   }

   /**
    * The blog dialog is titled with the open-blog label, a colon and the nick; key -7 leaves it,
    * and showing("") confirms that it has gone.
    */
   @Test
   public void g_buddyBlogOffered() throws Exception {
      screen.selectTab(0);
      select(list, "bob");
      menu(LanguageStrings.getFunction());
      menu(LanguageStrings.getOpenBlog());
      until(() -> showing(LanguageStrings.getOpenBlog() + ": bob"));
      key(-7);
      until(() -> showing(""));
   }

   /**
    * Waits for the make-friends tab to be screen.display. erin logs in after that, so only Update
    * brings her into its list. Add-nick on her row opens add-contact with erin already in item 1.
    * Closing both tabs in turn must make getTab return null for make-friends.
    */
   @Test
   public void h_makeFriendsListWithItsMenu() throws Exception {
      until(() -> screen.getTab(LanguageStrings.getMakeFriends()) == screen.display);
      new Peer().login(0, "erin", "pw");
      screen.selectTabItem(screen.display);
      menu(LanguageStrings.getUpdate());
      until(() -> screen.display.list.findFriend("erin") != null);
      select(screen.display.list, "erin");
      menu(LanguageStrings.getAddNick());
      until(() -> screen.currentTab().title.equals(LanguageStrings.getAddContact()));
      assertEquals("erin", ((InputField)screen.currentTab().items.elementAt(1)).getText());
      menu(LanguageStrings.getClose());
      screen.selectTabItem(screen.display);
      menu(LanguageStrings.getClose());
      until(() -> screen.getTab(LanguageStrings.getMakeFriends()) == null);
   }

   /**
    * fay's request is closed rather than accepted; fay must then receive a type-6 message, and
    * alice's list must not hold her.
    */
   @Test
   public void i_declinedRequestTellsTheRequester() throws Exception {
      Peer fay = new Peer().login(0, "fay", "pw");
      fay.send(11, Byte.valueOf((byte)0), "alice", "x");
      until(() -> screen.currentTab().title.equals(LanguageStrings.getAddFriend()));
      menu(LanguageStrings.getClose());
      fay.expect(6);
      assertFalse(list.hasFriend("fay"));
   }

   /**
    * The operator's notice text shows in a dialog. The ask command shows its question with the
    * choices Good=1 and Bad=2. Key -6 answers it, and the server log must then record value=1.
    */
   @Test
   public void j_noticeAndQuestionFromTheServer() throws Exception {
      operator("notice alice maintenance at noon");
      until(() -> showing("maintenance at noon"));
      closeDialog();
      operator("ask alice Rate us?|Good=1|Bad=2");
      until(() -> showing("Rate us?"));
      key(-6);
      until(() -> serverLog().indexOf("26 question value=1") != -1);
   }
}
