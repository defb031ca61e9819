/*
 * Top-level screen of a tabbed chat client. It keeps an ordered Vector of Panel tabs and draws a
 * scrolling tab strip, the selected panel, and overlays: a dialog, a popup menu, a 6x6 smiley
 * grid, and up to three sliding alert popups. update is the per-frame step. It eases the strip's
 * scroll, animates the popups and menus, takes queued TabIcon alerts from pendingAlerts, and then
 * sends the key flags and pointer state to whichever layer is on top; paint draws that same state
 * in layers. Buddy, secondary-buddy and group lists live in Vectors and are written to Storage as
 * column-ordered streams under a caller-given prefix plus a suffix, and the load methods read them
 * back in the same column order. The constructor fixes the shared layout metrics (including Panel
 * statics) and adds the tabs at indices 0 and 1, which the tab-closing loops skip; cleanup
 * replaces the instance and resets the statics.
 */
package bpot.ui;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import app.cleanup.ImageLoader;

public final class BuddyScreen {
   /**
    * Shared instance returned by getInstance and replaced by cleanup; sendToChat reads it directly
    * instead of this.
    */
   public static BuddyScreen INSTANCE = new BuddyScreen();
   public static Image busyIcon;
   Vector tabs;
   /**
    * Row height of the popup menu, set by the constructor to fontHeight + 3; showMenu sizes the
    * menu with it and update maps menu taps back to rows with it.
    */
   private int rowStep;
   public static int fontHeight;
   public static int tabHeight;
   private static int topMargin;
   public static int footerHeight;
   private static int tabBottom;
   private static int tabY;
   private static int contentTop;
   private static int scrollMargin;
   private static int visibleTabCount;
   /**
    * Frame counter advanced once per update and wrapped to 0 at 100000; paint uses tick % 10 for
    * the unread blink and tick % 8 for the busy animation frame.
    */
   public int tick;
   private int screenWidth;
   private int screenHeight;
   public static int unusedCounter;
   /**
    * First tab of a window of visibleTabCount tabs, kept around selectedTab by the select and
    * remove methods; paint positions tabs from scrollX and tabStartX instead.
    */
   private int scrollIndex = 0;
   private int visibleCount = 0;
   /**
    * Index into tabs of the panel that gets painted and receives input; -1 means no selection for
    * currentTab and hasSelectedTab.
    */
   private int selectedTab;
   private int tabWidth = 0;
   /**
    * Overlay flags are checked in a fixed order in both paint and update: dialogShown first, then
    * listOpen, then smileyGridOpen, so only the first one set is drawn and gets keys.
    */
   private boolean smileyGridOpen;
   private int smileyCol;
   private int smileyRow;
   private int smileyX;
   private int smileyY;
   private int smileyW;
   private int smileyH;
   private int smileyDrawY;
   private boolean dialogShown;
   /**
    * While set, the dialog shows the animated busyIcon and stacks its lines above it; hideDialog
    * clears it together with dialogShown.
    */
   public boolean busy;
   private String[] dialogLines;
   private MenuItem dialogLeft;
   private MenuItem dialogCenter;
   private MenuItem dialogRight;
   /**
    * Per-slot popup state, indexed 0..2. A timer of 0 marks the slot idle; for slots 0 and 2 it
    * counts frames from 1 up to 70.
    */
   private int[] popupTimers = new int[3];
   private String[] popupTexts = new String[3];
   private int[] popupWidths = new int[3];
   private int[] popupX = new int[3];
   private int[] popupBaseY = new int[3];
   private int[] popupHeights = new int[3];
   private int[] popupY = new int[3];
   private int[] popupSpeeds = new int[3];
   private Image[] popupIcons = new Image[3];
   /**
    * Queue of TabIcon alerts that update shows one at a time in a popup slot; it is emptied after
    * the last one has been shown.
    */
   public static Vector pendingAlerts = new Vector();
   private boolean listOpen;
   private Vector menuItems;
   private int menuSelected;
   private int menuX;
   private int menuY;
   private int menuW;
   private int menuH;
   private int menuDrawY;
   public static String pendingText = "";
   public TeamLoginScreen contactPanel;
   public ListScreen display;
   public Vector games;
   public LoginScreen menu;
   public BuddyChatScreen currentChat;
   public MainMenu mainMenu;
   public int port;
   public String host;
   public AboutScreen buffer = new AboutScreen();
   public YahooLoginScreen menuScreen;
   /**
    * Starts at a third of the screen width (raised to at least 80 by the constructor); paint then
    * overwrites it each frame with the selected tab's title width plus 40.
    */
   private int tabMinWidth = AppSettings.screenWidth / 3;
   /**
    * Horizontal step between unselected tabs: a fifth of the screen width plus 5, e.g. 53 on a 240
    * px screen.
    */
   private int tabSpacing = AppSettings.screenWidth / 5 + 5;
   private static boolean vibrateEnabled = true;
   public static int mode = 0;
   public static Hashtable cache = new Hashtable();
   /**
    * Set when a popup finishes its run; the alert step in update then moves to the next queued
    * alert instead of showing the current one again.
    */
   private boolean popupPending;
   public Vector buddies;
   public Vector yahooBuddies;
   public Vector groups;
   public Vector contacts;
   public Vector unusedBuddies;
   private boolean dirty;
   private int tabStartX;
   private int tabDrawX;
   private Image tabIcon;
   /**
    * Tab strip scroll state. scrollX is the current offset, targetScroll the offset that centres
    * the selected tab, scrollRemainder holds the 1/16-pixel fraction of the easing, and scrollMax
    * bounds scrollX.
    */
   private static int targetScroll;
   private static int scrollVelocity;
   private static int scrollRemainder;
   private static int scrollX;
   private static int scrollMax;
   /**
    * Position in pendingAlerts of the alert shown or due next; reset to 0 whenever the queue is
    * empty.
    */
   private int pendingIndex;
   /**
    * Holds the last record read from Storage by the load methods.
    */
   private byte[] blob;

   /**
    * The new chat becomes currentChat, is appended as the last tab and is selected at once.
    */
   public final void openChat(String title, boolean yahoo) {
      this.currentChat = new BuddyChatScreen(title, -1, yahoo, 1, -1);
      this.addTab(this.currentChat);
      this.selectTabItem(this.currentChat);
   }

   public final void closeDisconnectedTabs() {
      try {
         // Starts at 2 so the first two tabs are never removed; i is stepped back after each
         // removal because removeTab shifts the later tabs down one place.
         for(int i = 2; i < this.tabs.size(); ++i) {
            Panel tab;
            if((tab = (Panel)this.tabs.elementAt(i)).showClock) {
               this.removeTab(tab);
               --i;
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public final void clearDeletedTabs() {
      try {
         // Same walk as closeDisconnectedTabs, but it removes tabs with repaintNeeded set instead
         // of showClock.
         for(int i = 2; i < this.tabs.size(); ++i) {
            Panel tab;
            if((tab = (Panel)this.tabs.elementAt(i)).repaintNeeded) {
               this.removeTab(tab);
               --i;
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      System.out.println("delete");
   }

   /**
    * Tabs that are not BuddyChatScreen fail the cast, which is caught and skipped. Returns null when
    * no tab with showClock set has that title.
    */
   public final BuddyChatScreen findChatTab(String title) {
      for(int i = 0; i < this.tabs.size(); ++i) {
         try {
            BuddyChatScreen chat;
            if((chat = (BuddyChatScreen)this.tabs.elementAt(i)) != null && chat.showClock && chat.title.equals(title)) {
               System.out.println("thay " + chat.title);
               return chat;
            }
         } catch (Exception e) {
         }
      }

      return null;
   }

   /**
    * yahoo picks the flag an existing tab must have to be reused: showClock when true,
    * repaintNeeded when false. Otherwise a new BuddyChatScreen titled LanguageStrings.getAll() is added and
    * selected.
    */
   public final void openContact(boolean yahoo) {
      if(yahoo) {
         if(this.hasConnectedTab(LanguageStrings.getAll())) {
            this.selectConnectedTab(LanguageStrings.getAll());
         } else {
            this.currentChat = new BuddyChatScreen(LanguageStrings.getAll(), -1, yahoo, 2, -1);
            this.addTab(this.currentChat);
            this.selectTabItem(this.currentChat);
         }

      } else if(this.hasDeletedTab(LanguageStrings.getAll())) {
         this.selectDeletedTab(LanguageStrings.getAll());
      } else {
         this.currentChat = new BuddyChatScreen(LanguageStrings.getAll(), -1, yahoo, 2, -1);
         this.addTab(this.currentChat);
         this.selectTabItem(this.currentChat);
      }
   }

   /**
    * Replaces the list's GroupList, files every contact under the single label from
    * LanguageStrings.getFullName(), then has the list rebuild its rows from the new groups.
    */
   public final void refreshGroups() {
      this.display.list.groups = new GroupList();

      for(int i = 0; i < this.contacts.size(); ++i) {
         ChatMessage contact = (ChatMessage)this.contacts.elementAt(i);
         this.display.list.groups.addItem(LanguageStrings.getFullName(), contact);
      }

      this.display.list.rebuildItems();
   }

   /**
    * Returns null when selectedTab is -1; any other value must be a valid index, or elementAt
    * throws.
    */
   public final Panel currentTab() {
      return this.selectedTab == -1?null:(Panel)this.tabs.elementAt(this.selectedTab);
   }

   /**
    * True only when the selected tab casts to ChatScreen or BuddyChatScreen. Other panel types throw,
    * and the exception is caught.
    */
   private boolean hasSelectedTab() {
      if(this.selectedTab == -1) {
         return false;
      } else {
         BuddyChatScreen chat = null;
         ChatScreen room = null;

         try {
            room = (ChatScreen)this.tabs.elementAt(this.selectedTab);
         } catch (Exception e) {
         }

         try {
            chat = (BuddyChatScreen)this.tabs.elementAt(this.selectedTab);
         } catch (Exception e) {
         }

         // Each cast is tried on its own, so a failed cast only leaves that variable null.
         return chat != null || room != null;
      }
   }

   public final void showSmileyGrid() {
      if(!this.dialogShown) {
         this.smileyW = 130;
         this.smileyH = 130;
         this.smileyX = 1;
         // The 130x130 grid sits 1 px from the left with its bottom 1 px above the footer.
         // smileyDrawY starts at the footer top, and update slides it up to smileyY, halving the
         // gap each frame: a 131 px gap closes through 65, 33, 16, 8, 4, 2, 1, 1 and 1 px steps.
         this.smileyY = this.screenHeight - footerHeight - this.smileyH - 1;
         this.smileyDrawY = this.screenHeight - footerHeight;
         this.smileyGridOpen = true;
      }
   }

   /**
    * Ignored while a dialog is shown. align sets the alignment: 0 left, 1 right, anything else
    * centred. Width is the widest label plus 10, at least 100. Height is one rowStep per item plus
    * 4, so three items at rowStep 15 give 49.
    */
   public final void showMenu(Vector items, int align) {
      if(!this.dialogShown) {
         this.menuItems = items;
         this.menuW = 0;
         this.menuH = 0;

         for(int i = 0; i < items.size(); ++i) {
            int width;
            if((width = TextRenderer.getTextWidth(((MenuItem)items.elementAt(i)).label)) > this.menuW) {
               this.menuW = width;
            }

            this.menuH += this.rowStep;
         }

         this.menuW += 10;
         if(this.menuW < 100) {
            this.menuW = 100;
         }

         this.menuH += 4;
         if(align == 0) {
            this.menuX = 1;
         } else if(align == 1) {
            this.menuX = this.screenWidth - this.menuW - 1;
         } else {
            this.menuX = (this.screenWidth >> 1) - (this.menuW >> 1);
         }

         // menuY puts the menu's bottom edge on the footer top; menuDrawY starts there and update
         // slides it up to menuY the same way the smiley grid slides.
         this.menuY = this.screenHeight - footerHeight - this.menuH;
         this.menuDrawY = this.screenHeight - footerHeight;
         this.listOpen = true;
         this.menuSelected = 0;
      }
   }

   public static BuddyScreen getInstance() {
      return INSTANCE;
   }

   /**
    * Marks the panel busy, requests the list and installs a fresh ContactList sized to the panel
    * minus the footer. Failures while installing the view are ignored.
    */
   public final void buildContactMenu() {
      TeamLoginScreen var1;
      (var1 = this.contactPanel).ready = true;
      PacketSender.sendRequestList();
      var1.repaintNeeded = true;
      var1.entries = new Vector();
      new Vector();
      // The list is inset 1 px, and is 3 px narrower and shorter than the panel, less the footer
      // height.
      var1.controller = new ContactList(1, 1, Panel.panelWidth - 3, Panel.panelHeight - 3 - footerHeight, false);
      // The alternate font is used whenever the login choice is not the first entry.
      var1.controller.useAltFont = var1.loginChoice.index != 0;
      var1.controller.groupMode = false;

      try {
         TeamLoginScreen var10000 = var1;
         var1.items.removeAllElements();
         var1.addItem(var1.controller);
         var1.selectItem(var1.controller);
      } catch (Exception var6) {
      }

      // The first three items and the help, function and game items go into the left soft-key
      // menu; the exit item becomes the right soft key.
      MenuItem var2 = new MenuItem(LanguageStrings.getAddContact(), new NewEntryAction(var1));
      MenuItem var3 = new MenuItem(LanguageStrings.getDelete(),
			  new JoinRoomAction(var1));
      MenuItem var4 = new MenuItem(LanguageStrings.getStatus(),
			  new ShowTeamStatusFormAction(var1));
      MenuItem var5 = new MenuItem(LanguageStrings.getShowHideOffline(),
			  new ToggleFlagAction(var1));
      MenuItem var7 = new MenuItem(LanguageStrings.getConference(),
			  new ShowStatusAction(var1));
      MenuItem var8 = new MenuItem(LanguageStrings.getChatToGroup(),
			  new TeamChatToGroupAction(var1));
      MenuItem var9 = new MenuItem(LanguageStrings.getChatToAll(),
			  new OpenBuddyListAction(var1));
      MenuItem var10 = new MenuItem(LanguageStrings.getChangeGroup(),
			  new OpenRegisterAction(var1));
      MenuItem var11 = new MenuItem(LanguageStrings.getChangeGroupName(),
			  new ProfileAction(var1));
      MenuItem var12 = new MenuItem(LanguageStrings.getChangeProfile(),
			  new OpenProfileAction(var1));
      MenuItem var13 = new MenuItem(LanguageStrings.getCloseAllGroups(),
			  new TeamCollapseGroupsAction(var1));
      MenuItem var14 = new MenuItem(LanguageStrings.getOpenBlog(),
			  new DeleteItemAction(var1));
      MenuItem var15 = new MenuItem(LanguageStrings.getFunction(),
			  new ItemMenuAction(var1, var5, var7, var8, var9, var10, var11, var12, var13, var14));
      // var5 is reused. ItemMenuAction above already holds the show/hide-offline item, and from
      // here var5 is the full-name item that goes to RebuildMenuAction.
      var5 = new MenuItem(LanguageStrings.getFullName(),
			  new ShowHelpAction(var1));
      MenuItem var16 = new MenuItem(LanguageStrings.getDownloadGame(),
			  new ContactListAction(var1));
      MenuItem var17 = new MenuItem(LanguageStrings.getExit(),
			  new LoadMainMenuAction(var1));
      var1.leftKey = new MenuItem("Menu", new RebuildMenuAction(var1, var2, var3, var4, var5, var15, var16));
      var1.rightKey = var17;
   }

   public final void openHost() {
      // Opens a room for the stored host and port with id -1, then selects it.
      ChatScreen room = new ChatScreen(this.host, this.port, false, -1);
      this.addTab(room);
      this.selectTabItem(room);
   }

   public final void openPlainTab(int id, String title) {
      // The title is localized before the tab is created, so getTab lookups must use the localized
      // text.
      if(AppSettings.localized) {
         title = AppSettings.localize(title);
      }

      ChatScreen room = new ChatScreen(title, id, false, -1);
      this.addTab(room);
      this.selectTabItem(room);
   }

   public final void setBuddyStatus(int userId, byte kind, byte level) {
      // Each buddy whose order equals userId is updated; there is no early exit, so duplicate ids
      // all change.
      for(int i = 0; i < this.buddies.size(); ++i) {
         ChatMessage buddy;
         if((buddy = (ChatMessage)this.buddies.elementAt(i)).order == userId) {
            buddy.kind = kind;
            buddy.priority = level;
         }
      }

   }

   public final void setYahooStatus(String name, byte kind) {
      for(int i = 0; i < this.yahooBuddies.size(); ++i) {
         ChatMessage buddy;
         // Only kind is updated here; priority is left as it was.
         if((buddy = (ChatMessage)this.yahooBuddies.elementAt(i)).sender.equals(name)) {
            buddy.kind = kind;
         }
      }

   }

   public final void showDialog(String text, MenuItem left, MenuItem center, MenuItem right) {
      if(AppSettings.localized) {
         text = AppSettings.localize(text);
      }

      this.listOpen = false;
      // Text is wrapped to the screen width minus 40, since paint draws the dialog box 10 px in
      // from each side. The popup menu is closed so the dialog alone receives input.
      this.dialogLines = TextRenderer.wrapLines(text, this.screenWidth - 40);
      this.dialogLeft = left;
      this.dialogRight = right;
      this.dialogCenter = center;
      this.dialogShown = true;
   }

   /**
    * Localizes lines in place, so the caller's array changes.
    */
   private void showDialogLines(String[] lines, MenuItem left, MenuItem center, MenuItem right) {
      if(AppSettings.localized) {
         for(int i = 0; i < lines.length; ++i) {
            lines[i] = AppSettings.localize(lines[i]);
         }
      }

      this.listOpen = false;
      this.dialogLines = lines;
      this.dialogLeft = left;
      this.dialogRight = right;
      this.dialogCenter = center;
      this.dialogShown = true;
   }

   public final void hideDialog() {
      this.dialogShown = false;
      this.busy = false;
   }

   public final boolean hasDeletedTab(String title) {
      for(int i = 0; i < this.tabs.size(); ++i) {
         if(((Panel)this.tabs.elementAt(i)).title.equals(title) && ((Panel)this.tabs.elementAt(i)).repaintNeeded) {
            return true;
         }
      }

      return false;
   }

   public final boolean hasConnectedTab(String title) {
      for(int i = 0; i < this.tabs.size(); ++i) {
         if(((Panel)this.tabs.elementAt(i)).title.equals(title) && ((Panel)this.tabs.elementAt(i)).showClock) {
            return true;
         }
      }

      return false;
   }

   public final void refreshMenu() {
      this.menuScreen.buddyList.rebuildItems();
   }

   /**
    * Joins sender, text and group of every buddy in list order and returns the decimal
    * String.hashCode of the result. Reordering the list or editing one of those fields usually
    * changes the value.
    */
   public final String buddyListHash() {
      String joined = "";

      for(int i = 0; i < this.buddies.size(); ++i) {
         ChatMessage buddy = (ChatMessage)this.buddies.elementAt(i);
         joined = String.valueOf(joined) + buddy.sender + " " + buddy.text + " " + buddy.group;
      }

      return String.valueOf(joined.hashCode());
   }

   public final String yahooListHash() {
      String joined = "";

      for(int i = 0; i < this.yahooBuddies.size(); ++i) {
         ChatMessage buddy = (ChatMessage)this.yahooBuddies.elementAt(i);
         joined = String.valueOf(joined) + buddy.sender + " " + buddy.text + " " + buddy.group;
      }

      return String.valueOf(joined.hashCode());
   }

   /**
    * Creates the group list on first use. It then adds the group and files every buddy with
    * that groupId under it, setting their groupName.
    */
   public final void setGroupName(int var1, String var2) {
      if(this.contactPanel.controller.groups == null) {
         this.contactPanel.controller.groups = new GroupList();
      }

      this.contactPanel.controller.groups.addGroup(var2);

      for(int var3 = 0; var3 < this.buddies.size(); ++var3) {
         // The buddy's timestamp field is what is compared with the group id var1 here.
         int var4 = ((ChatMessage)this.buddies.elementAt(var3)).timestamp;
         ChatMessage var5 = (ChatMessage)this.buddies.elementAt(var3);
         if(var4 == var1) {
            this.contactPanel.controller.groups.addItem(var2, var5);
            var5.group = var2;
         }
      }

   }

   /**
    * var2 picks the list: false removes matching senders from buddies, true from yahooBuddies.
    */
   public final void removeBuddy(String var1, boolean var2) {
      int var3;
      if(!var2) {
         for(var3 = 0; var3 < this.buddies.size(); ++var3) {
            ChatMessage var4;
            if((var4 = (ChatMessage)this.buddies.elementAt(var3)).sender.equals(var1)) {
               this.buddies.removeElementAt(var3);
            }
         }

      } else {
         for(var3 = 0; var3 < this.yahooBuddies.size(); ++var3) {
            ChatMessage var5;
            if((var5 = (ChatMessage)this.yahooBuddies.elementAt(var3)).sender.equals(var1)) {
               this.yahooBuddies.removeElementAt(var3);
            }
         }

      }
   }

   /**
    * Removes groups whose IndexedLabel index equals groupId.
    */
   public final void removeGroup(int groupId) {
      for(int i = 0; i < this.groups.size(); ++i) {
         if(((IndexedLabel)this.groups.elementAt(i)).index == groupId) {
            this.groups.removeElementAt(i);
         }
      }

   }

   public final void refreshChatCanvas() {
      this.contactPanel.controller.rebuildItems();
   }

   public BuddyScreen() {
      new Vector();
      new Vector();
      this.dirty = false;
      this.popupPending = false;
      this.tabStartX = 8;
      this.blob = new byte[200];
      // The screen size is copied from AppSettings once; later layout uses these copies, while
      // some paint and update code reads AppSettings directly.
      int var2 = AppSettings.screenWidth;
      int var3 = AppSettings.screenHeight;
      int var1 = var2;
      BuddyScreen var4 = this;
      this.screenWidth = var1;
      this.screenHeight = var3;
      // Keeps the starting tab width at 80 px or more on narrow screens, where a third of the
      // width would be smaller.
      if(var4.tabMinWidth < 80) {
         var4.tabMinWidth = 80;
      }

      try {
         // Image load failures are ignored; busyIcon then stays null, and paint draws it whenever
         // a busy dialog is shown.
         busyIcon = ImageLoader.loadImage("/busy.png", -61, 0);
         ImageLoader.loadImage("/left.png", -61, 0);
         ImageLoader.loadImage("/right.png", -61, 0);
      } catch (Exception var5) {
      }

      var4.tabs = new Vector();
      fontHeight = TextRenderer.getLineHeight();
      // With a 12 px font: rowStep, tabHeight and footerHeight are all 15, contentTop is 1 + 15 +
      // 1 = 17, and panels get the screen height minus 17.
      var4.rowStep = fontHeight + 3;
      topMargin = 1;
      tabY = 1;
      tabHeight = fontHeight + 3;
      tabBottom = tabHeight;
      footerHeight = fontHeight + 3;
      contentTop = tabY + tabHeight + 1;
      Panel.titleHeight = footerHeight;
      Panel.itemGap = 0;
      Panel.topY = contentTop;
      Panel.panelWidth = var1;
      Panel.panelHeight = var3 - contentTop;
      // popup slots: 0 rises above the footer, 1 scrolls under the tab bar, 2 drops below it
      var4.popupBaseY[0] = AppSettings.screenHeight - footerHeight - fontHeight - 8;
      var4.popupBaseY[1] = tabY + 2;
      var4.popupBaseY[2] = tabY + tabHeight + 3;
      var4.popupSpeeds[0] = 1;
      var4.popupSpeeds[1] = 2;
      var4.popupSpeeds[2] = 1;
      vibrateEnabled = true;
      var4.selectedTab = 0;
      Palette.index = 0;
      // The text input mode depends first on AppSettings.special, then on localized, then on
      // whether the platform property contains the checked vendor substring; otherwise mode 2 is
      // used.
      String var6 = System.getProperty("microedition.platform");
      if(AppSettings.special) {
         InputField.setMode(1);
      } else if(AppSettings.localized) {
         InputField.setMode(3);
      } else if(var6 != null && var6.toLowerCase().indexOf("nokia") != -1) {
         InputField.setMode(0);
      } else {
         InputField.setMode(2);
      }

      InputField.platform = AppSettings.defaultSpeed;
      InputField.host = Chat.instance;
      InputField.variant = 3;
      BuddyScreen var7;
      (var7 = this).contactPanel = new TeamLoginScreen();
      var7.addTab(var7.contactPanel);
      var7.menuScreen = new YahooLoginScreen();
      var7.addTab(var7.menuScreen);
   }

   public final void vibrate() {
      if(vibrateEnabled) {
         // Vibrates for 500 ms unless vibrateEnabled has been cleared.
         Display.getDisplay(Chat.instance).vibrate(500);
      }

   }

   public final void paint(Graphics var1) {
      // Clears the whole screen before the layers are drawn.
      var1.setColor(16777215);
      var1.fillRect(0, 0, this.screenWidth, this.screenHeight);
      Graphics var2 = var1;
      BuddyScreen var3 = this;
      int var4 = AppSettings.screenWidth;
      var2.setColor(16185078);
      var2.fillRect(0, topMargin, var3.screenWidth, tabBottom);
      // The strip is drawn in strip coordinates shifted left by scrollX, so the easing in update
      // scrolls every tab at once.
      var2.translate(-scrollX, 0);

      int var5;
      for(var5 = 0; var5 < var3.tabs.size(); ++var5) {
         Panel var6 = (Panel)var3.tabs.elementAt(var5);
         // The checks run in order and the last true one wins: wrapSelection beats showClock,
         // which beats repaintNeeded; with none set the tab has no icon.
         var3.tabIcon = null;
         if(var6.repaintNeeded) {
            var3.tabIcon = BuddyChatScreen.logoMiddle;
         }

         if(var6.showClock) {
            var3.tabIcon = BuddyChatScreen.logoLeft;
         }

         if(var6.wrapSelection) {
            var3.tabIcon = BuddyChatScreen.logoRight;
         }

         if(var5 >= var3.tabs.size()) {
            break;
         }

         // The selected tab is placed at index * tabSpacing + 8, and every other tab is positioned
         // relative to it. For tab 2 with tabSpacing 53, tabStartX is 114.
         if(var5 == var3.selectedTab) {
            var3.tabStartX = var5 * var3.tabSpacing + 8;
            var2.setColor(16777215);
            var2.fillRect(var3.tabStartX - 1, 1, var3.tabMinWidth + 1, tabHeight + 1);
            var2.setColor(Palette.themeColors[Chat.theme][8]);
            var2.drawRect(var3.tabStartX - 1, 1, var3.tabMinWidth + 1, tabHeight);
            var2.setColor(0);
            String var8 = var3.currentTab().title;
            if(AppSettings.screenWidth >= 300) {
               if(TextUtil.measureWidth(var8) > AppSettings.screenWidth / 3) {
                  var8 = TextUtil.truncate(var8, AppSettings.screenWidth / 3);
               }
            } else if(TextUtil.measureWidth(var8) > 80) {
               var8 = TextUtil.truncate(var8, 80);
            }

            // The selected tab's width follows its possibly truncated title. A 50 px title gives
            // tabMinWidth 90, and update reads this value next frame for scrolling and tap hit
            // tests.
            var3.tabMinWidth = TextUtil.measureWidth(var8) + 40;
            // The title is centred in the part of the tab right of the 18 px icon area: tabStartX
            // + 18 + (tabMinWidth - 18) / 2.
            TextUtil.drawText(var2, var8, var3.tabStartX + 18 + (var3.tabMinWidth - 18) / 2, tabHeight / 2 + 1 - TextUtil.fontHeight() / 2, 1);
            if(var3.tabIcon != null) {
               var2.drawImage(var3.tabIcon, var3.tabStartX + 4, tabHeight / 2 + 1 - var3.tabIcon.getHeight() / 2, 0);
            }
         } else {
            // Earlier tabs go leftwards from tabStartX in steps of tabSpacing + 1; later tabs
            // start at the selected tab's right edge. With tabStartX 114, tabSpacing 53 and
            // tabMinWidth 90, tab 0 is at 114 - 2 * 54 = 6 and tab 3 at 204.
            if(var5 < var3.selectedTab) {
               var3.tabDrawX = var3.tabStartX - (var3.selectedTab - var5) * (var3.tabSpacing + 1);
            } else {
               var3.tabDrawX = (var5 - (var3.selectedTab + 1)) * (var3.tabSpacing + 1) + var3.tabStartX + var3.tabMinWidth;
            }

            // tabs with unread content blink
            if(!((Panel)var3.tabs.elementAt(var5)).dirty || var3.tick % 10 <= 5) {
               // Drawn for clean tabs, and for dirty tabs while tick % 10 is 0..5. For the other
               // four ticks of every ten, a dirty tab gets the flat highlight fill in the else
               // branch.
               var2.setColor(Palette.themeColors[Chat.theme][0]);
               var2.fillRect(var3.tabDrawX, 4, var3.tabSpacing, tabHeight - 4);

               int var7;
               // Eight 2 px bands from the theme's first eight colours form a 16 px gradient
               // across the tab.
               for(var7 = 0; var7 < 8; ++var7) {
                  var2.setColor(Palette.themeColors[Chat.theme][var7]);
                  var2.fillRect(var3.tabDrawX, 4 + (var7 << 1), var3.tabSpacing, 2);
               }

               var2.setColor(Palette.themeColors[Chat.theme][8]);
               var2.drawRect(var3.tabDrawX, 4, var3.tabSpacing, tabHeight - 3);
               var2.setColor(16777215);
               var2.drawRect(var3.tabDrawX + 1, 5, var3.tabSpacing - 2, tabHeight - 4);
               var2.setColor(Palette.themeColors[Chat.theme][8]);
            } else {
               var2.setColor(Palette.highlightColors[0]);
               var2.fillRect(var3.tabDrawX + 1, 5, var3.tabSpacing - 2, tabHeight - 6);
            }

            var2.setColor(0);
            String var9;
            // Unselected titles are cut to 10 px less than tabSpacing so they fit the fixed-width
            // tab.
            if(TextUtil.measureWidth(var9 = ((Panel)var3.tabs.elementAt(var5)).title) > var3.tabSpacing - 10) {
               var9 = TextUtil.truncate(var9, var3.tabSpacing - 10);
            }

            TextRenderer.drawText(var2, var9, var3.tabDrawX + var3.tabSpacing / 2, tabHeight / 2 + 4 - TextRenderer.getLineHeight() / 2, 1);
         }
      }

      // Cancels the scroll translation so the separator lines use screen coordinates.
      var2.translate(-var2.getTranslateX(), -var2.getTranslateY());
      var2.setColor(Palette.themeColors[Chat.theme][8]);
      var2.drawLine(0, tabHeight + 1, var4, tabHeight + 1);
      var2.setColor(16777215);
      // Redraws the separator under the selected tab, shifted by scrollX, in the colour of the
      // selected tab's fill, so the selected tab looks joined to the content below.
      var2.drawLine(var3.tabStartX - scrollX, tabHeight + 1, var3.tabStartX + var3.tabMinWidth - scrollX - 1, tabHeight + 1);
      // A flinging panel is drawn offset left by flingTarget; update moves flingTarget each frame
      // until it is within 10 px of zero.
      Panel var10 = (Panel)this.tabs.elementAt(this.selectedTab);
      if(var10.flinging) {
         var1.translate(-var10.flingTarget, 0);
      }

      // A panel paint failure is only printed, so the popups and overlays below are still drawn.
      try {
         var10.paint(var1);
      } catch (Exception var15) {
         var15.printStackTrace();
      }

      var2 = var1;
      BuddyScreen var16 = this;

      int var17;
      // Each active slot is clipped to a band from popupBaseY that is popupHeights + 2 tall, so a
      // popup sliding in from outside the band appears only as it enters.
      for(var17 = 0; var17 < 3; ++var17) {
         if(var16.popupTimers[var17] != 0) {
            var2.setClip(0, var16.popupBaseY[var17], AppSettings.screenWidth, var16.popupHeights[var17] + 2);
            var2.setColor(15334637);
            var2.fillRect(var16.popupX[var17], var16.popupY[var17], var16.popupWidths[var17], var16.popupHeights[var17]);
            var2.setColor(16121591);
            var2.fillRect(var16.popupX[var17], var16.popupY[var17], var16.popupWidths[var17], 2);
            var2.setColor(14941159);
            var2.fillRect(var16.popupX[var17], var16.popupY[var17] + 2, var16.popupWidths[var17], 2);
            var2.setColor(13564118);
            var2.fillRect(var16.popupX[var17], var16.popupY[var17] + 4, var16.popupWidths[var17], 2);
            var2.setColor(11990466);
            var2.fillRect(var16.popupX[var17], var16.popupY[var17] + 6, var16.popupWidths[var17], 2);
            var2.setColor(13367507);
            var2.fillRect(var16.popupX[var17], var16.popupY[var17] + 8, var16.popupWidths[var17], 2);
            var2.setColor(14416609);
            var2.fillRect(var16.popupX[var17], var16.popupY[var17] + 10, var16.popupWidths[var17], 2);
            var2.setColor(15334637);
            var2.fillRect(var16.popupX[var17], var16.popupY[var17] + 12, var16.popupWidths[var17], 2);
            var2.setColor(4440906);
            var2.drawRect(var16.popupX[var17], var16.popupY[var17], var16.popupWidths[var17], var16.popupHeights[var17]);
            var2.setColor(0);
            // Text starts 5 px in, or 5 px past the icon when there is one; the icon is centred
            // vertically with anchor 3 (HCENTER | VCENTER).
            int var19 = 5;
            if(var16.popupIcons[var17] != null) {
               var2.drawImage(var16.popupIcons[var17], var16.popupX[var17] + 5 + (var16.popupIcons[var17].getWidth() >> 1), var16.popupY[var17] + (var16.popupHeights[var17] >> 1), 3);
               var19 = 5 + var16.popupIcons[var17].getWidth();
            }

            TextRenderer.drawText(var2, var16.popupTexts[var17], var16.popupX[var17] + 5 + var19, var16.popupY[var17] + 3, 0);
         }
      }

      // Drops any translation and opens the clip wide before the overlays are drawn.
      var1.translate(-var1.getTranslateX(), -var1.getTranslateY());
      var1.setClip(-1000, -1000, 2000, 2000);
      if(this.dialogShown) {
         var2 = var1;
         BuddyScreen var18 = this;
         TextRenderer.getLineHeight();
         var2.setColor(Palette.themeColors[Chat.theme][0]);
         // The dialog box is 80 px tall and 20 px narrower than the screen, with its bottom 10 px
         // above the footer.
         var2.fillRoundRect(10, var18.screenHeight - footerHeight - 10 - 80, var18.screenWidth - 20, 80, 6, 6);

         for(var17 = 0; var17 < 8; ++var17) {
            var2.setColor(Palette.themeColors[Chat.theme][var17]);
            var2.fillRect(10, var18.screenHeight - footerHeight - 10 - 80 + (var17 << 1), var18.screenWidth - 20, 2);
         }

         var2.setColor(11776947);
         var2.drawRoundRect(10, var18.screenHeight - footerHeight - 10 - 80, var18.screenWidth - 20, 80, 6, 6);
         var2.setColor(13882323);
         var2.drawRoundRect(10, var18.screenHeight - footerHeight - 10 - 80, var18.screenWidth - 19, 81, 6, 6);
         if(var18.busy) {
            // busyIcon is used as a strip of 24x24 frames and frame tick % 8 is drawn; at tick 13
            // the frame starts at source x 120.
            var2.drawRegion(busyIcon, 24 * (var18.tick % 8), 0, 24, 24, 0, var18.screenWidth >> 1, var18.screenHeight - footerHeight - 20 - busyIcon.getHeight() / 2, 3);
         }

         // Without busy, the lines are centred around 50 px above the footer and the block moves
         // up 6 px per extra line. With busy, the lines stack upward from 15 px above the icon,
         // the last line nearest to it.
         for(var17 = 0; var17 < var18.dialogLines.length; ++var17) {
            var2.setColor(5394769);
            if(!var18.busy) {
               TextRenderer.drawText(var2, var18.dialogLines[var17], var18.screenWidth >> 1, var17 * TextRenderer.getLineHeight() + (var18.screenHeight - footerHeight - 50 - TextRenderer.getLineHeight() / 2) - (var18.dialogLines.length - 1) * 6, 1);
            } else {
               TextRenderer.drawText(var2, var18.dialogLines[var17], var18.screenWidth >> 1, var18.screenHeight - footerHeight - 20 - busyIcon.getHeight() / 2 - 15 - (var18.dialogLines.length - var17) * TextRenderer.getLineHeight(), 1);
            }
         }

         // The footer bar carries the three soft-key labels at the left edge, the centre and the
         // right edge; a null item leaves its position empty.
         Panel.paintBars(var2);
         var2.setColor(0);
         if(var18.dialogLeft != null) {
            TextUtil.drawText(var2, var18.dialogLeft.label, 4, AppSettings.screenHeight - (footerHeight >> 1) - (fontHeight >> 1), 0);
         }

         if(var18.dialogCenter != null) {
            TextUtil.drawText(var2, var18.dialogCenter.label, var18.screenWidth >> 1, AppSettings.screenHeight - (footerHeight >> 1) - (fontHeight >> 1), 1);
         }

         if(var18.dialogRight != null) {
            TextUtil.drawText(var2, var18.dialogRight.label, var18.screenWidth - 4, AppSettings.screenHeight - (footerHeight >> 1) - (fontHeight >> 1), 2);
         }
      } else if(this.listOpen) {
         var2 = var1;
         BuddyScreen var20 = this;
         var2.translate(-var2.getTranslateX(), -var2.getTranslateY());
         // The clip is the menu's final rectangle, so while menuDrawY slides up the menu shows
         // only inside it; the four nested outlines widen it by 3 px each side.
         var2.setClip(var20.menuX - 3, var20.menuY, var20.menuW + 6, var20.menuH + 1);
         var2.setColor(Palette.themeColors[Chat.theme][1]);
         var2.fillRect(var20.menuX, var20.menuDrawY, var20.menuW, var20.menuH);
         var2.setColor(14474460);
         var2.drawRect(var20.menuX - 1, var20.menuDrawY, var20.menuW + 2, var20.menuH);
         var2.setColor(15724527);
         var2.drawRect(var20.menuX - 2, var20.menuDrawY, var20.menuW + 4, var20.menuH);
         var2.setColor(16514043);
         var2.drawRect(var20.menuX - 3, var20.menuDrawY, var20.menuW + 6, var20.menuH);
         var2.setColor(13421772);
         var2.drawRect(var20.menuX, var20.menuDrawY, var20.menuW, var20.menuH);
         // After this translation, row i is drawn at y = i * rowStep with a 5 px left inset.
         var2.translate(var20.menuX + 5, var20.menuDrawY + 2);

         for(var17 = 0; var17 < var20.menuItems.size(); ++var17) {
            var2.setColor(0);
            if(var17 == var20.menuSelected) {
               var2.setColor(Palette.themeColors[Chat.theme][0]);
               var2.fillRect(-3, var17 * var20.rowStep, var20.menuW - 3, var20.rowStep + 1);

               for(int var21 = 0; var21 < 8; ++var21) {
                  var2.setColor(Palette.themeColors[Chat.theme][var21]);
                  var2.fillRect(-3, var17 * var20.rowStep + (var21 << 1), var20.menuW - 3, 2);
               }

               var2.setColor(0);
               TextUtil.drawText(var2, ((MenuItem)var20.menuItems.elementAt(var17)).label, 0, 2 + var17 * var20.rowStep, 0);
            } else {
               TextRenderer.drawText(var2, ((MenuItem)var20.menuItems.elementAt(var17)).label, 0, 2 + var17 * var20.rowStep, 0);
            }
         }

         var2.translate(-var2.getTranslateX(), -var2.getTranslateY());
         var2.setClip(-1000, -1000, 2000, 2000);
         Panel.paintBars(var2);
         var2.setColor(0);
         // When localized, the Select label is centred instead of left-aligned; Close always goes
         // at the right.
         if(AppSettings.localized) {
            TextUtil.drawText(var2, LanguageStrings.getSelect(), var20.screenWidth >> 1, AppSettings.screenHeight - (footerHeight >> 1) - (fontHeight >> 1), 1);
         } else {
            TextUtil.drawText(var2, LanguageStrings.getSelect(), 4, AppSettings.screenHeight - (footerHeight >> 1) - (fontHeight >> 1), 0);
         }

         TextUtil.drawText(var2, LanguageStrings.getClose(), var20.screenWidth - 4, AppSettings.screenHeight - (footerHeight >> 1) - (fontHeight >> 1), 2);
      } else if(this.smileyGridOpen) {
         var2 = var1;
         BuddyScreen var22 = this;
         if(this.smileyGridOpen) {
            var2.setClip(var22.smileyX, var22.smileyY, var22.smileyW + 3, var22.smileyH + 1);
            var2.setColor(Palette.themeColors[Chat.theme][1]);
            var2.fillRect(var22.smileyX, var22.smileyDrawY, var22.smileyW, var22.smileyH);
            var2.setColor(16514043);
            var2.drawRect(var22.smileyX, var22.smileyDrawY, var22.smileyW + 3, var22.smileyH);
            var2.setColor(15724527);
            var2.drawRect(var22.smileyX, var22.smileyDrawY, var22.smileyW + 2, var22.smileyH);
            var2.setColor(14474460);
            var2.drawRect(var22.smileyX, var22.smileyDrawY, var22.smileyW + 1, var22.smileyH);
            var2.setColor(13421772);
            var2.drawRect(var22.smileyX, var22.smileyDrawY, var22.smileyW, var22.smileyH);
            var2.setColor(1631812);
            // Cells are 20 px apart from a 6 px inset; the outline and fill mark the cell at
            // smileyCol and smileyRow.
            var2.drawRect(6 + var22.smileyX + var22.smileyCol * 20 - 1, 6 + var22.smileyDrawY + var22.smileyRow * 20 - 1, 21, 21);
            var2.setColor(13958111);
            var2.fillRect(6 + var22.smileyX + var22.smileyCol * 20, 6 + var22.smileyDrawY + var22.smileyRow * 20, 20, 20);

            for(var17 = 0; var17 < 6; ++var17) {
               for(var5 = 0; var5 < 6; ++var5) {
                  // Smiley row * 6 + col is taken from ChatView.smileyImage as an 18x18 frame at x
                  // (row * 6 + col) * 18 and centred in its cell with anchor 3.
                  var2.drawRegion(ChatView.smileyImage, (var17 * 6 + var5) * 18, 0, 18, 18, 0, 6 + var22.smileyX + var5 * 20 + 10, 6 + var22.smileyDrawY + var17 * 20 + 10, 3);
               }
            }

            var2.translate(-var2.getTranslateX(), -var2.getTranslateY());
            var2.setClip(-1000, -1000, 2000, 2000);
            Panel.paintBars(var2);
            var2.setColor(0);
            if(AppSettings.localized) {
               TextRenderer.drawText(var2, LanguageStrings.getSelect(), var22.screenWidth >> 1, AppSettings.screenHeight - (footerHeight >> 1) - (fontHeight >> 1), 1);
            } else {
               TextRenderer.drawText(var2, LanguageStrings.getSelect(), 4, AppSettings.screenHeight - (footerHeight >> 1) - (fontHeight >> 1), 0);
            }

            TextRenderer.drawText(var2, LanguageStrings.getClose(), var22.screenWidth - 4, AppSettings.screenHeight - (footerHeight >> 1) - (fontHeight >> 1), 2);
         }
      }

      // Leaves the Graphics untranslated, with a wide clip and the first colour set, for whatever
      // paints after this.
      var1.translate(-var1.getTranslateX(), -var1.getTranslateY());
      var1.setClip(-1000, -1000, 2000, 2000);
      var1.setColor(0);
   }

   public final void showMessage(String text) {
      // Only the centre soft key is set, so only the centre key or a tap on the footer's middle
      // third does anything.
      this.showDialog(text, null, new MenuItem(LanguageStrings.getClose(),
			  new RefreshListAction(this)), null);
   }

   public final void showPrompt(String message, Action confirmAction) {
      if(AppSettings.localized) {
         this.showDialogLines(TextRenderer.wrapLines(AppSettings.localize(message), AppSettings.screenWidth - 40), null, new MenuItem(LanguageStrings.getYes(), confirmAction), new MenuItem(LanguageStrings.getNo(), new RefreshViewAction(this)));
      } else {
         // In this branch both the left item and a blank centre item run confirmAction, so either
         // key confirms; the right key answers No.
         this.showDialogLines(TextRenderer.wrapLines(message, AppSettings.screenWidth - 40), new MenuItem(LanguageStrings.getYes(), confirmAction), new MenuItem("", confirmAction), new MenuItem(LanguageStrings.getNo(), new RefreshPanelAction(this)));
      }
   }

   public final void showText(String text) {
      if(AppSettings.localized) {
         text = AppSettings.localize(text);
      }

      // When localized, the text is localized once before wrapping and each wrapped line again
      // afterwards.
      String[] lines = TextRenderer.wrapLines(text, AppSettings.screenWidth - 40);
      int i;
      if(AppSettings.localized) {
         for(i = 0; i < lines.length; ++i) {
            lines[i] = AppSettings.localize(lines[i]);
         }
      }

      this.showDialogLines(lines, null, new MenuItem(LanguageStrings.getBack(), new RefreshMenuAction(this)), null);
   }

   public final void saveBuddies() {
      // Sends mode 0 before the lists are written and cleared.
      PacketSender.sendMode((byte)0);
      String var1 = this.contactPanel.statusText;
      BuddyScreen var2 = this;
      if(this.buddies != null) {
         ByteArrayOutputStream var3 = new ByteArrayOutputStream();
         DataOutputStream var4 = new DataOutputStream(var3);

         try {
            // Column layout: the count, then every buddy's timestamp int, group, sender, text,
            // index as a short, order int and priority byte, one column after another. loadBuddies
            // reads them back in exactly this order. A null string makes writeUTF throw, which
            // skips the write and leaves buddies in place.
            var4.writeInt(var2.buddies.size());

            int var5;
            for(var5 = 0; var5 < var2.buddies.size(); ++var5) {
               var4.writeInt(((ChatMessage)var2.buddies.elementAt(var5)).timestamp);
            }

            for(var5 = 0; var5 < var2.buddies.size(); ++var5) {
               var4.writeUTF(((ChatMessage)var2.buddies.elementAt(var5)).group);
            }

            for(var5 = 0; var5 < var2.buddies.size(); ++var5) {
               var4.writeUTF(((ChatMessage)var2.buddies.elementAt(var5)).sender);
            }

            for(var5 = 0; var5 < var2.buddies.size(); ++var5) {
               var4.writeUTF(((ChatMessage)var2.buddies.elementAt(var5)).text);
            }

            for(var5 = 0; var5 < var2.buddies.size(); ++var5) {
               var4.writeShort((short)((ChatMessage)var2.buddies.elementAt(var5)).index);
            }

            for(var5 = 0; var5 < var2.buddies.size(); ++var5) {
               var4.writeInt(((ChatMessage)var2.buddies.elementAt(var5)).order);
            }

            for(var5 = 0; var5 < var2.buddies.size(); ++var5) {
               var4.writeByte(((ChatMessage)var2.buddies.elementAt(var5)).priority);
            }

            String var13;
            // The record key is contactPanel.statusText followed by "save".
            Storage.writeBytes(var13 = String.valueOf(var1) + "save", var3.toByteArray());
            // The list is emptied only after a successful write, so the log line that follows
            // always reports 0.
            var2.buddies.removeAllElements();
            System.out.println("Save " + var2.buddies.size() + " buddy in file " + var13);
            var4.close();
         } catch (Exception var6) {
            var6.printStackTrace();
         }
      }

      // Groups are saved under the same prefix and then cleared as well, whether or not the buddy
      // write succeeded.
      this.saveGroups(this.contactPanel.statusText);
      this.contactPanel.scrollToSelected();
   }

   private int tabSlot() {
      // Chat screens put their alerts in slot 2, below the tab bar; every other panel uses slot 0,
      // above the footer.
      return this.hasSelectedTab()?2:0;
   }

   public final String getBuddyName(int userId) {
      // Returns the sender of the first buddy whose order matches, or null when none does.
      for(int i = 0; i < this.buddies.size(); ++i) {
         ChatMessage buddy;
         if((buddy = (ChatMessage)this.buddies.elementAt(i)).order == userId) {
            return buddy.sender;
         }
      }

      return null;
   }

   public final void addTab(Panel panel) {
      this.tabs.addElement(panel);
      // visibleCount is first the full tab count, then capped below to visibleTabCount.
      this.visibleCount = this.tabs.size();
      // With one tab there are no scroll arrows: the margin is -1 and the single tab spans the
      // screen width plus 1.
      if(this.tabs.size() == 1) {
         scrollMargin = -1;
         visibleTabCount = 0;
         this.selectedTab = 0;
         this.visibleCount = 1;
         this.tabWidth = this.screenWidth + 1;
      } else {
         // The margin is the width of the "<<" text plus 6. On a 240 px screen with a 12 px "<<",
         // visibleTabCount is (240 - 36 - 20) / 50 = 3 and tabWidth is 204 / 3 = 68.
         scrollMargin = TextRenderer.getTextWidth("<<") + 6;
         visibleTabCount = (this.screenWidth - 2 * scrollMargin - 20) / 50;
         if(this.visibleCount > visibleTabCount) {
            this.visibleCount = visibleTabCount;
         }

         this.tabWidth = (this.screenWidth - 2 * scrollMargin) / this.visibleCount;
      }

   }

   /**
    * Removes the first tab equal to panel. Removing a tab at or before the selection moves
    * selectedTab back one, clamped at 0. When an earlier tab goes, the same panel stays selected;
    * when the selected tab goes, the previous tab is selected. scrollIndex is then kept at or
    * below selectedTab and the window kept inside the list.
    */
   public final void removeTab(Panel var1) {
      for(int var2 = 0; var2 < this.tabs.size(); ++var2) {
         if(this.tabs.elementAt(var2).equals(var1)) {
            if(var2 <= this.selectedTab) {
               --this.selectedTab;
               if(this.selectedTab < 0) {
                  this.selectedTab = 0;
               }
            }

            if(var2 < this.scrollIndex) {
               --this.scrollIndex;
            }

            if(this.selectedTab < this.scrollIndex) {
               this.scrollIndex = this.selectedTab;
            }

            if(this.scrollIndex < 0) {
               this.scrollIndex = 0;
            }

            this.tabs.removeElementAt(var2);
            // The window sizes are worked out again for the shorter list, here with 40 px per
            // visible tab: 184 / 40 gives 4 on the same 240 px screen.
            if(this.tabs.size() == 1) {
               scrollMargin = -1;
               visibleTabCount = 0;
               this.visibleCount = 1;
               this.tabWidth = this.screenWidth + 1;
            } else {
               scrollMargin = TextRenderer.getTextWidth("<<") + 6;
               visibleTabCount = (this.screenWidth - 2 * scrollMargin - 20) / 40;
               this.visibleCount = this.tabs.size();
               if(this.visibleCount > visibleTabCount) {
                  this.visibleCount = visibleTabCount;
               }

               // Pulls scrollIndex back so the window never runs past the end. With 5 tabs, 4
               // visible and scrollIndex 3, it becomes 1.
               if(this.scrollIndex + this.visibleCount > this.tabs.size()) {
                  this.scrollIndex = this.tabs.size() - this.visibleCount;
               }

               this.tabWidth = (this.screenWidth - 2 * scrollMargin) / this.visibleCount;
            }

            // Each remaining title is passed through TextRenderer.truncate at the new tabWidth
            // minus 2.
            for(int var10 = 0; var10 < this.tabs.size(); ++var10) {
               Panel var5;
               Panel var3 = var5 = (Panel)this.tabs.elementAt(var10);
               String var11 = var5.title;
               int var4 = this.tabWidth - 2;
               Panel var9 = var3;
               TextRenderer.truncate(var11, var4);
            }

            return;
         }
      }

   }

   /**
    * Returns the first tab whose title matches exactly, or null.
    */
   public final Panel getTab(String title) {
      for(int i = 0; i < this.tabs.size(); ++i) {
         if(((Panel)this.tabs.elementAt(i)).title.equals(title)) {
            return (Panel)this.tabs.elementAt(i);
         }
      }

      return null;
   }

   public final void update(boolean[] var1, boolean[] var2, int[] var3) {
      try {
         // ease the tab strip toward the selected tab
         scrollMax = this.tabSpacing * (this.tabs.size() - 1) + this.tabMinWidth - (AppSettings.screenWidth - 16);
         // The target offset puts the middle of the selected tab at the middle of the screen.
         targetScroll = this.tabStartX + this.tabMinWidth / 2 - AppSettings.screenWidth / 2;
         if(scrollX != targetScroll) {
            // Fixed-point easing. The velocity is twice the gap, it is added to a remainder in
            // 1/16 px, and whole pixels move scrollX, so each frame covers about 1/8 of the gap.
            // With a gap of 80, the remainder is 160, scrollX moves 10 and 0 is kept.
            scrollVelocity = targetScroll - scrollX << 1;
            scrollRemainder += scrollVelocity;
            scrollX += scrollRemainder >> 4;
            scrollRemainder &= 15;
         }

         // The upper clamp is applied first, so when the strip is narrower than the screen and
         // scrollMax is negative, the lower clamp leaves scrollX at 0.
         if(scrollX > scrollMax) {
            scrollX = scrollMax;
         }

         if(scrollX < 0) {
            scrollX = 0;
         }

         // Full strip width; the tab tap test below uses it as the right limit.
         int var7 = this.tabSpacing * (this.tabs.size() - 1) + this.tabMinWidth;
         ++this.tick;
         if(this.tick >= 100000) {
            this.tick = 0;
         }

         BuddyScreen var8 = this;

         int var4;
         // Slot 1 slides left 2 px per frame until it is fully off the left edge, with no frame
         // count. Slots 0 and 2 count frames up to 70, slide toward the base during the first
         // popupHeights frames and back during the last popupHeights frames.
         for(var4 = 0; var4 < 3; ++var4) {
            if(var8.popupTimers[var4] > 0) {
               if(var4 == 1) {
                  var8.popupX[var4] -= var8.popupSpeeds[var4];
                  if(var8.popupX[var4] < -var8.popupWidths[var4]) {
                     var8.popupTimers[var4] = 0;
                     var8.popupPending = true;
                  }
               } else if(var4 == 0) {
                  // Slot 0 rises from a height below its base until it is 5 px below the base,
                  // then sinks back out. With height 18 it moves on frames 1..17 and from frame
                  // 53, then goes idle after frame 70.
                  if(var8.popupTimers[var4] < var8.popupHeights[var4]) {
                     if(var8.popupY[var4] > var8.popupBaseY[var4] + 5) {
                        --var8.popupY[var4];
                     }
                  } else if(var8.popupTimers[var4] > 70 - var8.popupHeights[var4]) {
                     ++var8.popupY[var4];
                  }

                  ++var8.popupTimers[var4];
                  if(var8.popupTimers[var4] > 70) {
                     var8.popupTimers[var4] = 0;
                     var8.popupPending = true;
                  }
               } else if(var4 == 2) {
                  // Slot 2 drops from a height above its base down to the base, then moves back up
                  // the same way.
                  if(var8.popupTimers[var4] < var8.popupHeights[var4]) {
                     if(var8.popupY[var4] < var8.popupBaseY[var4]) {
                        ++var8.popupY[var4];
                     }
                  } else if(var8.popupTimers[var4] > 70 - var8.popupHeights[var4]) {
                     --var8.popupY[var4];
                  }

                  ++var8.popupTimers[var4];
                  if(var8.popupTimers[var4] > 70) {
                     var8.popupTimers[var4] = 0;
                     var8.popupPending = true;
                  }
               }
            }
         }

         // The menu slides toward menuY by half the remaining gap each frame, at least 1 px, so it
         // always arrives.
         if(this.menuDrawY > this.menuY) {
            int var5;
            if((var5 = this.menuDrawY - this.menuY >> 1) < 1) {
               var5 = 1;
            }

            this.menuDrawY -= var5;
         }

         if(this.smileyDrawY > this.smileyY) {
            int var5;
            if((var5 = this.smileyDrawY - this.smileyY >> 1) < 1) {
               var5 = 1;
            }

            this.smileyDrawY -= var5;
         }

         BuddyScreen var10 = this;

         // Every path breaks, so this runs as a single step per frame. An alert waits while the
         // target slot is busy; a free slot with no popup pending shows the alert at pendingIndex;
         // a free slot with popupPending moves to the next alert or, after the last, clears the
         // queue. Two alerts therefore take: show 0, advance, show 1, clear.
         while(true) {
            try {
               if(pendingAlerts.size() == 0) {
                  var10.pendingIndex = 0;
                  break;
               }

               // tabSlot is read again here and below, so switching tabs while alerts are queued
               // can change which slot the next alert uses.
               if(var10.popupTimers[var10.tabSlot()] != 0) {
                  break;
               }

               if(!var10.popupPending) {
                  TabIcon var10000 = (TabIcon)pendingAlerts.elementAt(var10.pendingIndex);
                  String var9 = var10000.label;
                  var10000 = (TabIcon)pendingAlerts.elementAt(var10.pendingIndex);
                  Image var11 = var10000.icon;
                  var4 = var10.tabSlot();
                  BuddyScreen var6 = var10;
                  var10.popupIcons[var4] = var11;
                  int var5 = 0;
                  if(var6.popupIcons[var4] != null) {
                     var5 = var6.popupIcons[var4].getWidth();
                  }

                  var6.popupTexts[var4] = var9;
                  // Popup width is the text width plus 10, plus the icon width, plus 5; the height
                  // is fontHeight + 6, or the icon height + 6 when that is taller.
                  var6.popupWidths[var4] = TextRenderer.getTextWidth(var9) + 10 + var5 + 5;
                  if(var6.popupTimers[var4] == 0) {
                     var6.popupTimers[var4] = 1;
                  }

                  var6.popupHeights[var4] = fontHeight + 6;
                  if(var6.popupIcons[var4] != null && var6.popupHeights[var4] < var6.popupIcons[var4].getHeight() + 6) {
                     var6.popupHeights[var4] = var6.popupIcons[var4].getHeight() + 6;
                  }

                  // Start positions: slot 0 is right-aligned 2 px from the edge, one height below
                  // its base; slot 1 is one width past the right edge; slot 2 is right-aligned,
                  // one height above its base.
                  if(var4 == 0) {
                     var6.popupX[var4] = AppSettings.screenWidth - var6.popupWidths[var4] - 2;
                     var6.popupY[var4] = var6.popupBaseY[var4] + var6.popupHeights[var4];
                  } else if(var4 == 1) {
                     var6.popupX[var4] = AppSettings.screenWidth + var6.popupWidths[var4];
                     var6.popupY[var4] = var6.popupBaseY[var4];
                  } else {
                     var6.popupX[var4] = AppSettings.screenWidth - var6.popupWidths[var4] - 2;
                     var6.popupY[var4] = var6.popupBaseY[var4] - var6.popupHeights[var4];
                  }
                  break;
               }

               // Reached on the frame after a popup finishes; the index moves on, and the next
               // frame shows that alert.
               var10.popupPending = false;
               if(var10.pendingIndex < pendingAlerts.size() - 1) {
                  ++var10.pendingIndex;
                  break;
               }

               pendingAlerts.removeAllElements();
               break;
            } catch (Exception var14) {
               break;
            }
         }

         Panel var12;
         // A flinging panel's offset moves by flingStep each frame, and the fling ends once the
         // offset is strictly between -10 and 10.
         if((var12 = (Panel)this.tabs.elementAt(this.selectedTab)).flinging) {
            var12.flingTarget += var12.flingStep;
            if(var12.flingTarget < 10 && var12.flingTarget > -10) {
               var12.flinging = false;
            }
         }

         if(AppSettings.pressed) {
            // Taps on the footer are turned into key flags by thirds: left third sets 17, right
            // third 18, middle 16. These are the indices the dialog and menu code below treat as
            // left, right and centre soft keys.
            if(AppSettings.pointerY > AppSettings.screenHeight - footerHeight) {
               if(AppSettings.pointerX < AppSettings.screenWidth / 3) {
                  var1[17] = true;
               } else if(AppSettings.pointerX > 2 * AppSettings.screenWidth / 3) {
                  var1[18] = true;
               } else {
                  var1[16] = true;
               }
            } else if(this.smileyGridOpen) {
               // The hit test uses the grid's final position, smileyY, not the sliding
               // smileyDrawY.
               if(AppSettings.pointerX >= this.smileyX && AppSettings.pointerX <= this.smileyX + this.smileyW && AppSettings.pointerY <= this.smileyY + this.smileyH && AppSettings.pointerY >= this.smileyY) {
                  var8 = this;
                  int var13;
                  // The cell index uses 20 px steps from a 6 px inset, clamped to 0..5. A tap on
                  // the highlighted cell confirms it; another tap inside moves the highlight; a
                  // tap outside closes the grid.
                  if((var13 = (AppSettings.pointerX - var8.smileyX - 6) / 20) < 0) {
                     var13 = 0;
                  }

                  if(var13 > 5) {
                     var13 = 5;
                  }

                  int var15;
                  if((var15 = (AppSettings.pointerY - var8.smileyY - 6) / 20) < 0) {
                     var15 = 0;
                  }

                  if(var15 > 5) {
                     var15 = 5;
                  }

                  if(var13 == var8.smileyCol && var15 == var8.smileyRow) {
                     var1[16] = true;
                  } else {
                     var8.smileyCol = var13;
                     var8.smileyRow = var15;
                  }
               } else {
                  this.smileyGridOpen = false;
               }
            } else if(!this.dialogShown) {
               if(this.listOpen) {
                  if(AppSettings.pointerX >= this.menuX && AppSettings.pointerX <= this.menuX + this.menuW && AppSettings.pointerY <= this.menuY + this.menuH && AppSettings.pointerY >= this.menuY) {
                     var8 = this;
                     // Row = (tap y - menuY) / rowStep, clamped to the items; setting flag 16
                     // makes the menu branch below run that item in the same frame. With menuY 200
                     // and rowStep 15, a tap at 232 picks row 2.
                     if((var4 = (AppSettings.pointerY - var8.menuY) / var8.rowStep) < 0) {
                        var4 = 0;
                     }

                     if(var4 >= var8.menuItems.size()) {
                        var4 = var8.menuItems.size() - 1;
                     }

                     var8.menuSelected = var4;
                     var1[16] = true;
                  } else {
                     this.listOpen = false;
                  }
               } else if(AppSettings.pointerY > tabY && AppSettings.pointerY < tabY + tabHeight) {
                  System.out.println(scrollX);
                  // Only taps between x 8 and the strip's right edge on screen count. A tap on the
                  // selected tab itself leaves the selection unchanged.
                  if(AppSettings.pointerX > 8 && AppSettings.pointerX < var7 - scrollX) {
                     if(AppSettings.pointerX < this.tabStartX - scrollX) {
                        System.out.println(this.tabStartX);
                        this.selectedTab = (AppSettings.pointerX + scrollX) / this.tabSpacing;
                     }

                     // Past the selected tab, the index is counted in tabSpacing steps from its
                     // right edge. With tabStartX 114, tabMinWidth 90, scrollX 0 and spacing 53, a
                     // tap at 230 is 26 px past 204 and selects tab 2 + 1 + 0 = 3.
                     if(AppSettings.pointerX > this.tabStartX + this.tabMinWidth - scrollX) {
                        this.selectedTab = this.selectedTab + 1 + (AppSettings.pointerX - (this.tabStartX + this.tabMinWidth - scrollX)) / this.tabSpacing;
                     }

                     BuddyChatScreen.scrollX = AppSettings.screenWidth / 3;
                  }
               } else {
                  // Other taps go to the selected panel in panel coordinates, with y measured from
                  // Panel.topY.
                  Panel var16;
                  (var16 = (Panel)this.tabs.elementAt(this.selectedTab)).pointerPressed(AppSettings.pointerX, AppSettings.pointerY - Panel.topY);
               }
            }

            AppSettings.pressed = false;
         }

         // Release events are cleared once handled; drag events are passed on every frame while
         // AppSettings.dragged stays set.
         if(AppSettings.released && !this.dialogShown) {
            Panel var17;
            (var17 = (Panel)this.tabs.elementAt(this.selectedTab)).pointerReleased(AppSettings.pointerX, AppSettings.pointerY - Panel.topY);
            AppSettings.released = false;
         }

         if(AppSettings.dragged && !this.dialogShown) {
            Panel var18;
            (var18 = (Panel)this.tabs.elementAt(this.selectedTab)).pointerDragged(AppSettings.pointerX, AppSettings.pointerY - Panel.topY);
         }

         // With a dialog up, flag 17 runs the left item, 18 the right and 16 the centre, in that
         // order, and then AppSettings.consume is called; the panel does not see these keys.
         if(this.dialogShown) {
            if(var1[17] && this.dialogLeft != null) {
               this.dialogLeft.action.execute();
            }

            if(var1[18] && this.dialogRight != null) {
               this.dialogRight.action.execute();
            }

            if(var1[16] && this.dialogCenter != null) {
               this.dialogCenter.action.execute();
            }

            AppSettings.consume();
         } else if(this.listOpen) {
            // Flag 12 moves to the previous row and 13 to the next, wrapping at both ends.
            if(var1[12]) {
               --this.menuSelected;
               if(this.menuSelected < 0) {
                  this.menuSelected = this.menuItems.size() - 1;
               }
            } else if(var1[13]) {
               ++this.menuSelected;
               if(this.menuSelected > this.menuItems.size() - 1) {
                  this.menuSelected = 0;
               }
            } else if(!var1[16] && !var1[17]) {
               if(var1[18]) {
                  this.listOpen = false;
               }
            } else {
               // listOpen is cleared before the item runs, so the action can open another menu or
               // a dialog without it being closed straight away.
               this.listOpen = false;
               ((MenuItem)this.menuItems.elementAt(this.menuSelected)).action.execute();
            }

            AppSettings.consume();
         } else if(!this.smileyGridOpen) {
            // Flags 14 and 15 are read before handleKeys runs, and the tabs only change when
            // handleKeys returns true. Selecting a tab also clears its unread state here.
            boolean var14 = var1[14];
            boolean var19 = var1[15];
            ((Panel)this.tabs.elementAt(this.selectedTab)).dirty = false;
            boolean var20 = false;
            if(!(var20 = ((Panel)this.tabs.elementAt(this.selectedTab)).handleKeys(var1, var2, var3))) {
               ;
            } else if(var14) {
               var1[14] = false;
               var10 = this;
               // Moving left from the first tab wraps to the last one; moving right from the last
               // wraps to the first. The newly selected panel is flung in the direction of travel.
               if(this.selectedTab > 0) {
                  BuddyChatScreen.scrollX = AppSettings.screenWidth / 3;
                  --var10.selectedTab;
                  if(var10.scrollIndex > var10.selectedTab) {
                     var10.scrollIndex = var10.selectedTab;
                  }

                  ((Panel)var10.tabs.elementAt(var10.selectedTab)).fling(-1);
               } else {
                  var10.selectLastTab();
               }
            } else if(var19) {
               var1[15] = false;
               var8 = this;
               if(this.selectedTab < var8.tabs.size() - 1) {
                  BuddyChatScreen.scrollX = AppSettings.screenWidth / 3;
                  ++var8.selectedTab;
                  if(var8.scrollIndex + visibleTabCount - 1 < var8.selectedTab) {
                     var8.scrollIndex = var8.selectedTab - visibleTabCount + 1;
                  }

                  ((Panel)var8.tabs.elementAt(var8.selectedTab)).fling(1);
               } else {
                  var8.selectTab(0);
               }
            }
         } else {
            // The code at row * 6 + col goes into whichever input the current tab has. The cast
            // that does not match throws and is caught, so exactly one insert runs for a chat tab.
            if(var1[17] || var1[16]) {
               this.smileyGridOpen = false;

               try {
                  BuddyChatScreen var23;
                  (var23 = (BuddyChatScreen)this.currentTab()).inputBox.insertText(ChatView.SMILEY_CODES[this.smileyRow * 6 + this.smileyCol]);
               } catch (Exception var25) {
                  var25.printStackTrace();
               }

               try {
                  ChatScreen var24;
                  (var24 = (ChatScreen)this.currentTab()).inputField.insertText(ChatView.SMILEY_CODES[this.smileyRow * 6 + this.smileyCol]);
               } catch (Exception var26) {
                  ;
               }
            }

            if(var1[18]) {
               this.smileyGridOpen = false;
            }

            // Flags 12..15 move the highlight by row and column, wrapping within 0..5.
            if(var1[12]) {
               --this.smileyRow;
               if(this.smileyRow < 0) {
                  this.smileyRow = 5;
               }
            }

            if(var1[13]) {
               ++this.smileyRow;
               if(this.smileyRow > 5) {
                  this.smileyRow = 0;
               }
            }

            if(var1[14]) {
               --this.smileyCol;
               if(this.smileyCol < 0) {
                  this.smileyCol = 5;
               }
            }

            if(var1[15]) {
               ++this.smileyCol;
               if(this.smileyCol > 5) {
                  this.smileyCol = 0;
               }
            }

            AppSettings.consume();
         }
      } catch (Exception var13) {
         var13.printStackTrace();
      }

   }

   /**
    * An existing tab is found by title. Otherwise a new BuddyChatScreen is added, with the friend
    * looked up in contactPanel (var4 false) or menuScreen (var4 true) to set its row and display
    * name. A missing or empty name falls back to var1.
    */
   public final void sendToChat(String var1, int var2, String var3, boolean var4) {
      String var5 = var1;
      // The tab is looked up by var1 as its exact title.
      BuddyChatScreen var6 = (BuddyChatScreen)this.getTab(var1);

      try {
         if(var6 == null) {
            MessageInfo var7;
            if(!var4) {
               var7 = INSTANCE.contactPanel.controller.findFriend(var1);
            } else {
               var7 = INSTANCE.menuScreen.buddyList.findFriend(var1);
            }

            if(var7 == null) {
               var6 = new BuddyChatScreen(var1, -1, var4, 0, -1);
            } else {
               var6 = new BuddyChatScreen(var1, -1, var4, 0, var7.row);
            }

            if(var7 == null || var7.name.equals("")) {
               var5 = var1;
            } else {
               var5 = var7.name;
            }

            var6.target = var5;
            this.addTab(var6);
         } else if((var5 = var6.target) == null || var5.equals("")) {
            var5 = var1;
         }

         // The phone vibrates only when the message goes to a tab that is not on screen.
         Panel var9 = (Panel)this.tabs.elementAt(this.selectedTab);
         if(!var6.title.equals(var9.title)) {
            this.vibrate();
         }

         // Whether the log was at the bottom is read before the line is added, so the view follows
         // new lines only when the user had not scrolled back.
         boolean var8 = var6.chatLog.isAtBottom();
         if(AppSettings.localized) {
            var3 = AppSettings.localize(var3);
         }

         var6.chatLog.appendChatLine(var5, var3, 1);
         if(var8) {
            var6.chatLog.scrollToEnd();
         }

         // Marks the tab unread so paint blinks it until it is selected and a key is processed.
         var6.dirty = true;
      } catch (Exception var10) {
         var10.printStackTrace();
      }

   }

   /**
    * The room with title var1 is created with id var2 when missing; var3 is written as the sender
    * and var4 as the line text, and the view follows only when it was already at the bottom.
    */
   public final void sendAlert(String var1, int var2, String var3, String var4) {
      ChatScreen var5;
      if((var5 = (ChatScreen)this.getTab(var1)) == null) {
         var5 = new ChatScreen(var1, var2, false, -1);
         this.addTab(var5);
      }

      boolean var6 = var5.textBox.isAtBottom();
      var5.textBox.appendChatLine(var3, var4, 1);
      if(var6) {
         var5.textBox.scrollToEnd();
      }

      var5.dirty = true;
   }

   public final void selectTab(int index) {
      this.selectedTab = index;
      // Keeps selectedTab inside the scrollIndex window. With 3 visible tabs and scrollIndex 0,
      // selecting tab 4 moves scrollIndex to 2.
      if(this.scrollIndex > this.selectedTab) {
         this.scrollIndex = this.selectedTab;
      }

      if(this.scrollIndex + visibleTabCount - 1 < this.selectedTab) {
         this.scrollIndex = this.selectedTab - visibleTabCount + 1;
      }

   }

   public final void selectLastTab() {
      this.selectTab(this.tabs.size() - 1);
   }

   public final void selectFirstTab() {
      this.selectTab(0);
   }

   /**
    * Searches from the end, so the last matching tab is selected; when none matches, selectedTab
    * becomes -1.
    */
   public final void selectDeletedTab(String title) {
      int i;
      for(i = this.tabs.size() - 1; i >= 0 && (!((Panel)this.tabs.elementAt(i)).repaintNeeded || !((Panel)this.tabs.elementAt(i)).title.equals(title)); --i) {
         ;
      }

      this.selectedTab = i;
      if(this.scrollIndex > this.selectedTab) {
         this.scrollIndex = this.selectedTab;
      }

      if(this.scrollIndex + visibleTabCount - 1 < this.selectedTab) {
         this.scrollIndex = this.selectedTab - visibleTabCount + 1;
      }

   }

   public final void selectConnectedTab(String title) {
      int i;
      for(i = this.tabs.size() - 1; i >= 0 && (!((Panel)this.tabs.elementAt(i)).showClock || !((Panel)this.tabs.elementAt(i)).title.equals(title)); --i) {
         ;
      }

      this.selectedTab = i;
      if(this.scrollIndex > this.selectedTab) {
         this.scrollIndex = this.selectedTab;
      }

      if(this.scrollIndex + visibleTabCount - 1 < this.selectedTab) {
         this.scrollIndex = this.selectedTab - visibleTabCount + 1;
      }

   }

   /**
    * Searches by equals from the end; a null panel or one not in tabs selects tab 0 instead.
    */
   public final void selectTabItem(Panel var1) {
      BuddyScreen var2;
      if(var1 == null) {
         var2 = this;
         this.selectTab(0);
      } else {
         int var3;
         for(var3 = this.tabs.size() - 1; var3 >= 0 && !((Panel)this.tabs.elementAt(var3)).equals(var1); --var3) {
            ;
         }

         if(var3 == -1) {
            var2 = this;
            this.selectTab(0);
         } else {
            this.selectedTab = var3;
            if(this.scrollIndex > this.selectedTab) {
               this.scrollIndex = this.selectedTab;
            }

            if(this.scrollIndex + visibleTabCount - 1 < this.selectedTab) {
               this.scrollIndex = this.selectedTab - visibleTabCount + 1;
            }

         }
      }
   }

   public final void loadBuddies(String var1) {
      if(this.buddies != null) {
         this.buddies.removeAllElements();
      }

      this.blob = Storage.readBytes(String.valueOf(var1) + "save");
      try {
         ByteArrayInputStream var2 = new ByteArrayInputStream(this.blob);
         DataInputStream var3 = new DataInputStream(var2);
         // Reads the columns in the order saveBuddies writes them. Entries are added only after
         // every column has been read, so a missing or short record leaves buddies empty rather
         // than partly filled.
         int var4 = var3.readInt();
         int var8 = var4;
         int[] var5 = new int[var4];
         String[] var9 = new String[var8];
         String[] var10 = new String[var8];
         String[] var11 = new String[var8];
         short[] var12 = new short[var8];
         int[] var6 = new int[var8];
         byte[] var13 = new byte[var8];

         int var7;
         for(var7 = 0; var7 < var8; ++var7) {
            var5[var7] = var3.readInt();
         }

         for(var7 = 0; var7 < var8; ++var7) {
            var9[var7] = var3.readUTF();
         }

         for(var7 = 0; var7 < var8; ++var7) {
            var10[var7] = var3.readUTF();
         }

         for(var7 = 0; var7 < var8; ++var7) {
            var11[var7] = var3.readUTF();
         }

         for(var7 = 0; var7 < var8; ++var7) {
            var12[var7] = var3.readShort();
         }

         for(var7 = 0; var7 < var8; ++var7) {
            var6[var7] = var3.readInt();
         }

         for(var7 = 0; var7 < var8; ++var7) {
            var13[var7] = var3.readByte();
         }

         // The fifth and sixth ChatMessage arguments are not stored in the record and are always
         // rebuilt as 0 and the empty string.
         for(var7 = 0; var7 < var8; ++var7) {
            this.buddies.addElement(new ChatMessage(var5[var7], var9[var7], var10[var7], var11[var7], 0, "", var12[var7], var6[var7], var13[var7]));
         }

         System.out.println("Load " + var8 + " buddy");
         var3.close();
      } catch (Exception var14) {
         var14.printStackTrace();
      }

   }

   /**
    * Writes under prefix + "ysave", clearing yahooBuddies after a successful write.
    */
   public final void saveYahooBuddies(String var1) {
      if(this.yahooBuddies != null) {
         ByteArrayOutputStream var2 = new ByteArrayOutputStream();
         DataOutputStream var3 = new DataOutputStream(var2);

         try {
            System.out.println("SIZE= " + this.yahooBuddies.size());
            // Five columns after the count: group, sender, text, index as a short, and priority;
            // timestamp and order are not stored.
            var3.writeInt(this.yahooBuddies.size());

            int var4;
            for(var4 = 0; var4 < this.yahooBuddies.size(); ++var4) {
               var3.writeUTF(((ChatMessage)this.yahooBuddies.elementAt(var4)).group);
            }

            for(var4 = 0; var4 < this.yahooBuddies.size(); ++var4) {
               var3.writeUTF(((ChatMessage)this.yahooBuddies.elementAt(var4)).sender);
            }

            for(var4 = 0; var4 < this.yahooBuddies.size(); ++var4) {
               var3.writeUTF(((ChatMessage)this.yahooBuddies.elementAt(var4)).text);
            }

            for(var4 = 0; var4 < this.yahooBuddies.size(); ++var4) {
               var3.writeShort((short)((ChatMessage)this.yahooBuddies.elementAt(var4)).index);
            }

            for(var4 = 0; var4 < this.yahooBuddies.size(); ++var4) {
               var3.writeByte(((ChatMessage)this.yahooBuddies.elementAt(var4)).priority);
            }

            String var5;
            Storage.writeBytes(var5 = String.valueOf(var1) + "ysave", var2.toByteArray());
            System.out.println("Save " + this.yahooBuddies.size() + "buddy yahoo in file" + var5);
            this.yahooBuddies.removeAllElements();
            var3.close();
         } catch (Exception var6) {
            var6.printStackTrace();
         }
      }

   }

   /**
    * Clears yahooBuddies before reading, so a failed read leaves it empty.
    */
   public final void loadYahooBuddies(String var1) {
      this.yahooBuddies.removeAllElements();
      this.blob = Storage.readBytes(String.valueOf(var1) + "ysave");
      try {
         ByteArrayInputStream var2 = new ByteArrayInputStream(this.blob);
         DataInputStream var3 = new DataInputStream(var2);
         int var4 = var3.readInt();
         System.out.println("SIZE= " + var4);
         String[] var8 = new String[var4];
         String[] var9 = new String[var4];
         String[] var10 = new String[var4];
         short[] var11 = new short[var4];
         byte[] var12 = new byte[var4];

         int var5;
         for(var5 = 0; var5 < var4; ++var5) {
            var8[var5] = var3.readUTF();
         }

         for(var5 = 0; var5 < var4; ++var5) {
            var9[var5] = var3.readUTF();
         }

         for(var5 = 0; var5 < var4; ++var5) {
            var10[var5] = var3.readUTF();
         }

         for(var5 = 0; var5 < var4; ++var5) {
            var11[var5] = var3.readShort();
         }

         for(var5 = 0; var5 < var4; ++var5) {
            var12[var5] = var3.readByte();
         }

         for(var5 = 0; var5 < var4; ++var5) {
            // The ids not stored in the record are rebuilt as -1, and the fifth argument as -1
            // with an empty sixth.
            this.yahooBuddies.addElement(new ChatMessage(-1, var8[var5], var9[var5], var10[var5], -1, "", -1, -1, var12[var5]));
         }

         System.out.println("Load " + var4 + " buddy yahoo in file ");
         var3.close();
      } catch (Exception var6) {
         var6.printStackTrace();
      }

   }

   /**
    * Layout is the count, then every group's index int, then every label; loadGroups reads this
    * order back under prefix + "group".
    */
   private void saveGroups(String var1) {
      if(this.groups != null) {
         ByteArrayOutputStream var2 = new ByteArrayOutputStream();
         DataOutputStream var3 = new DataOutputStream(var2);

         try {
            var3.writeInt(this.groups.size());

            int var4;
            for(var4 = 0; var4 < this.groups.size(); ++var4) {
               var3.writeInt(((IndexedLabel)this.groups.elementAt(var4)).index);
            }

            for(var4 = 0; var4 < this.groups.size(); ++var4) {
               var3.writeUTF(((IndexedLabel)this.groups.elementAt(var4)).label);
            }

            String var5;
            Storage.writeBytes(var5 = String.valueOf(var1) + "group", var2.toByteArray());
            System.out.println("Save " + this.groups.size() + " group in file " + var5);
            var3.close();
         } catch (Exception var6) {
            var6.printStackTrace();
         }

         // Groups are cleared even when writing failed, since this runs outside the try.
         this.groups.removeAllElements();
      }

   }

   /**
    * Returns the index of the last group with this exact label, or 0 when no label matches.
    */
   public final int groupIdByName(String name) {
      int groupId = 0;

      for(int i = 0; i < this.groups.size(); ++i) {
         IndexedLabel group;
         if((group = (IndexedLabel)this.groups.elementAt(i)).label.equals(name)) {
            groupId = group.index;
         }
      }

      return groupId;
   }

   public final void loadGroups(String var1) {
      // A new Vector replaces the old one before the read, so a missing or short record leaves no
      // groups at all.
      this.groups = new Vector();
      this.blob = Storage.readBytes(String.valueOf(var1) + "group");
      try {
         ByteArrayInputStream var2 = new ByteArrayInputStream(this.blob);
         DataInputStream var3 = new DataInputStream(var2);
         int var4 = var3.readInt();
         int var8 = var4;
         int[] var9 = new int[var4];
         String[] var5 = new String[var8];

         int var6;
         for(var6 = 0; var6 < var8; ++var6) {
            var9[var6] = var3.readInt();
         }

         for(var6 = 0; var6 < var8; ++var6) {
            var5[var6] = var3.readUTF();
         }

         for(var6 = 0; var6 < var8; ++var6) {
            this.groups.addElement(new IndexedLabel(var9[var6], var5[var6]));
         }

         System.out.println("Load " + var8 + " group");
         var3.close();
      } catch (Exception var7) {
         var7.printStackTrace();
      }

   }

   /**
    * Same order as class load: the constructor runs before the initialised fields are set.
    * ChatProtocol's session is moved to the new instance.
    */
   public static void cleanup() {
      busyIcon = null;
      // The layout statics are zeroed first; the new instance's constructor then sets them again
      // from the current font and screen.
      fontHeight = tabHeight = topMargin = footerHeight = tabBottom = tabY = contentTop = 0;
      scrollMargin = visibleTabCount = unusedCounter = 0;
      targetScroll = scrollVelocity = scrollRemainder = scrollX = scrollMax = 0;
      INSTANCE = new BuddyScreen();
      // Alerts still queued before cleanup are dropped along with the old Vector.
      pendingAlerts = new Vector();
      pendingText = "";
      vibrateEnabled = true;
      mode = 0;
      cache = new Hashtable();
      ChatProtocol.instance.session = INSTANCE;
   }
}
