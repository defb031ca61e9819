/*
 * Applies server packets to the shared BuddyScreen session. handleMessage switches on the packet
 * type and reads each payload field in order from the buffer's stream, often starting with a
 * network byte: 0 means tab 0's contact panel and anything else means tab 1's menu screen. Helpers
 * then update buddy and group vectors, rebuild lists, open chat tabs and show dialogs whose
 * buttons are action objects bound to this instance. handleMessage and onConnected lock this
 * instance, so packets are applied one at a time. Any exception ends that packet with a printed
 * trace.
 */
package bpot.ui;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;


/**
 * Reads what the server sends, on the socket's reader thread, and hands it to the screens of
 * session. Packet numbers and payloads are those of PacketSender's requests.
 */
public final class ChatProtocol {
   public static ChatProtocol instance = new ChatProtocol();
   /**
    * Taken when the instance is made; a new instance from cleanup picks up whatever getInstance
    * returns at that point.
    */
   public BuddyScreen session = BuddyScreen.getInstance();

   /** Shown while the login is still on its way; a reply that came first is left on show. */
   public final synchronized void onConnected() {
      // Takes the same lock as handleMessage, so this check cannot interleave with a login reply
      // clearing busy.
      if(this.session.busy) {
         this.session.showDialog(LanguageStrings.getLogin(), null, new MenuItem(LanguageStrings.getClose(), new RefreshBoardAction(this)), null);
      }
   }

   public final void onFailed() {
      this.session.showDialog(LanguageStrings.getConnectFail(), null, new MenuItem(LanguageStrings.getClose(), new RefreshBoardAction(this)), null);
   }

   /** The server is gone: both tabs go back to their login forms. */
   public final void disconnect() {
      this.session.contactPanel.scrollToSelected();
      this.session.menuScreen.scrollToSelected();
      this.session.showDialog(LanguageStrings.getServerDisconnected(), new MenuItem(LanguageStrings.getExit(), new ClearAndExitAction(this)), null, new MenuItem(LanguageStrings.getClose(), new NoticeDialogCloseAction(this)));
   }

   /** The buddy list of network n: tab 0's or tab 1's. */
   private ContactList list(int n) {
      // Any n other than 0 picks tab 1; either list may be null until its tab is built.
      return n == 0 ? this.session.contactPanel.controller : this.session.menuScreen.buddyList;
   }

   private static ChatMessage readBuddy(DataInputStream in) throws IOException {
      // Fields are read in a fixed order the server must match: int, three strings, byte, string,
      // int, byte, then a short for index. The seventh constructor argument is always -1 here.
      ChatMessage buddy = new ChatMessage(in.readInt(), in.readUTF(), in.readUTF(), in.readUTF(), in.readByte(), in.readUTF(), -1, in.readInt(), in.readByte());
      buddy.index = in.readShort();
      return buddy;
   }

   /** Files the network-0 groups and buddies into tab 0's list. */
   private void showBuddies() {
      // A new GroupList drops every earlier entry before the groups are filed again.
      this.session.contactPanel.controller.groups = new GroupList();
      for(int i = 0; i < this.session.groups.size(); ++i) {
         IndexedLabel group = (IndexedLabel)this.session.groups.elementAt(i);
         this.session.setGroupName(group.index, group.label);
      }
      this.session.refreshChatCanvas();
   }

   /** Files the network-1 buddies into tab 1's list, group by group name. */
   private void showYahooBuddies() {
      this.session.menuScreen.buddyList.groups = new GroupList();
      for(int i = 0; i < this.session.yahooBuddies.size(); ++i) {
         ChatMessage buddy = (ChatMessage)this.session.yahooBuddies.elementAt(i);
         // Buddies are filed by their group name, so equal names share one group.
         this.session.menuScreen.buddyList.groups.addItem(buddy.group, buddy);
      }
      this.session.refreshMenu();
   }

   private void login(DataInputStream in, int n) throws IOException {
      int result = in.readByte();
      // busy is cleared whatever the result, so onConnected no longer shows its dialog.
      this.session.busy = false;
      if(result == 0) {
         String nick = in.readUTF();
         String statusMessage = in.readUTF();
         String listHash = in.readUTF();
         if(n == 0) {
            this.session.buddies = new Vector();
            this.session.buildContactMenu();
            this.session.contactPanel.statusText = nick;
            TeamLoginScreen.lastError = statusMessage;
            this.session.loadGroups(nick);
            this.session.loadBuddies(nick);
            // Example: five cached buddies whose hash differs from the server's are thrown away,
            // and the dialog stays until packet 20 arrives. A matching hash shows the cache at
            // once.
            if(this.session.buddies.size() > 0 && this.session.buddyListHash().equals(listHash)) {
               this.showBuddies();
               this.session.hideDialog();
            } else {
               this.session.buddies.removeAllElements();
               // Only network 0 keeps a group vector, so only it is cleared here.
               this.session.groups.removeAllElements();
               this.session.showDialog(LanguageStrings.getGettingFriendList(), null, null, null);
            }
         } else {
            this.session.yahooBuddies = new Vector();
            this.session.menuScreen.buildBuddyList();
            this.session.loadYahooBuddies(nick);
            if(this.session.yahooBuddies.size() > 0 && this.session.yahooListHash().equals(listHash)) {
               this.showYahooBuddies();
               this.session.hideDialog();
            } else {
               this.session.yahooBuddies.removeAllElements();
               this.session.showDialog(LanguageStrings.getGettingFriendList(), null, null, null);
            }
         }
      } else if(result == 3) {
         String url = in.readUTF();
         this.session.showDialog(url, new MenuItem(LanguageStrings.getUpdate(), new OpenUrlAction(this, url)), null, new MenuItem(LanguageStrings.getExit(), new ClearAndExitAction(this)));
      } else {
         String text = in.readUTF();
         // Result 2 shows the account-taken text in place of the server's; other codes show the
         // server text.
         this.session.showDialog(result == 2 ? LanguageStrings.getAccountTaken() : text, null, new MenuItem(LanguageStrings.getClose(), new RefreshBoardAction(this)), null);
      }
   }

   private void buddyList(DataInputStream in, int n) throws IOException {
      Vector groups = new Vector();
      // Each section starts with an int count; a count of 0 or less reads no entries.
      for(int i = in.readInt(); i > 0; --i) {
         groups.addElement(new IndexedLabel(in.readInt(), in.readUTF()));
      }
      Vector buddies = new Vector();
      for(int i = in.readInt(); i > 0; --i) {
         buddies.addElement(readBuddy(in));
      }
      // The payload is read in full even when it is dropped because the tab has no list yet.
      if(n == 0 && this.session.contactPanel.controller != null) {
         this.session.groups = groups;
         this.session.buddies = buddies;
         this.showBuddies();
         this.session.hideDialog();
      } else if(n == 1 && this.session.menuScreen.buddyList != null) {
         this.session.yahooBuddies = buddies;
         this.showYahooBuddies();
         this.session.hideDialog();
      }
   }

   private void presence(DataInputStream in, int n) throws IOException {
      String name = in.readUTF();
      int userId = in.readInt();
      byte kind = in.readByte();
      byte level = in.readByte();
      String statusMessage = in.readUTF();
      if(this.list(n) == null) {
         return;
      }
      if(n == 0) {
         // Network 0 is updated by user id, network 1 by name.
         this.session.setBuddyStatus(userId, kind, level);
      } else {
         this.session.setYahooStatus(name, kind);
      }
      this.list(n).updateStatus(name, userId, kind, statusMessage, n == 1, level);
      String label = ChatMessage.typeLabel(kind);
      // An alert is queued only when the kind has a label.
      if(label != null) {
         BuddyScreen.pendingAlerts.addElement(new TabIcon(name + label, null));
      }
   }

   /** 11: a buddy added on network n, filed in its group. */
   private void buddyAdded(DataInputStream in, int n) throws IOException {
      ChatMessage buddy = readBuddy(in);
      if(this.list(n) == null) {
         return;
      }
      if(n == 0) {
         this.session.buddies.addElement(buddy);
         // A group id of 0 is taken as no such group, and the buddy's timestamp becomes the new
         // group's id.
         if(this.session.groupIdByName(buddy.group) == 0) {
            this.session.groups.addElement(new IndexedLabel(buddy.timestamp, buddy.group));
         }
      } else {
         this.session.yahooBuddies.addElement(buddy);
      }
      // The group list is made on first use if the tab never received a full list.
      if(this.list(n).groups == null) {
         this.list(n).groups = new GroupList();
      }
      this.list(n).groups.addItem(buddy.group, buddy);
      this.list(n).rebuildItems();
      BuddyScreen.pendingAlerts.addElement(new TabIcon(buddy.sender + " " + LanguageStrings.getAddContact(), null));
   }

   /** 27: buddy userId moved to group groupId. */
   private void buddyMoved(DataInputStream in) throws IOException {
      int userId = in.readInt();
      String group = in.readUTF();
      int groupId = in.readInt();
      String name = this.session.getBuddyName(userId);
      this.session.contactPanel.controller.groups.moveItem(name, group);
      for(int i = 0; i < this.session.buddies.size(); ++i) {
         ChatMessage buddy = (ChatMessage)this.session.buddies.elementAt(i);
         // Buddies are matched by order against userId, and timestamp carries the group id, as in
         // buddyAdded.
         if(buddy.order == userId) {
            buddy.group = group;
            buddy.timestamp = groupId;
         }
      }
      if(this.session.groupIdByName(group) == 0) {
         this.session.groups.addElement(new IndexedLabel(groupId, group));
      }
      this.session.refreshChatCanvas();
      this.session.hideDialog();
   }

   /** 28: a group renamed on network n. */
   private void groupRenamed(DataInputStream in, int n) throws IOException {
      String oldName = in.readUTF();
      String newName = in.readUTF();
      this.list(n).groups.renameGroup(oldName, newName);
      Vector buddies = n == 0 ? this.session.buddies : this.session.yahooBuddies;
      for(int i = 0; i < buddies.size(); ++i) {
         ChatMessage buddy = (ChatMessage)buddies.elementAt(i);
         // Matching is case-insensitive: renaming Friends also renames a buddy filed under
         // friends.
         if(buddy.group.equalsIgnoreCase(oldName)) {
            buddy.group = newName;
         }
      }
      // The n == 0 term in the condition limits this loop to the network-0 group vector.
      for(int i = 0; n == 0 && i < this.session.groups.size(); ++i) {
         IndexedLabel group = (IndexedLabel)this.session.groups.elementAt(i);
         if(group.label.equalsIgnoreCase(oldName)) {
            group.label = newName;
         }
      }
      this.list(n).rebuildItems();
      this.session.hideDialog();
   }

   /** 18: room events. */
   private void room(DataInputStream in) throws IOException {
      int sub = in.readByte();
      int room = in.readInt();
      String title = in.readUTF();
      // Sub 0 is an invite with three answers. Sub 5 is a redirect whose title is the host and
      // whose room is the port. Every other sub carries a sender and a text.
      if(sub == 0) {
         String inviter = in.readUTF();
         this.session.showDialog(inviter + ": " + LanguageStrings.getInvite() + " " + LanguageStrings.getToTheGroup() + " " + title, new MenuItem(LanguageStrings.getYes(), new SetAndRefreshAction(this, room, title)), new MenuItem(LanguageStrings.getSelect(), new TrySetAndRefreshAction(this, room, title)), new MenuItem(LanguageStrings.getNo(), new SelectIntAction(this, room)));
      } else if(sub == 5) {
         this.session.host = title;
         this.session.port = room;
         this.session.openHost();
      } else {
         String from = in.readUTF();
         String text = in.readUTF();
         // For subs 1 and 4 the server's text is read and then replaced by a localized notice.
         if(sub == 1) {
            text = LanguageStrings.getJoinedGroup();
         } else if(sub == 4) {
            text = LanguageStrings.getLeftGroup();
         }
         this.session.sendAlert(title, room, from, text);
      }
   }

   /** The open chat tab of that title on network n: a network-1 tab has showClock set. */
   private BuddyChatScreen chatTab(String title, int n) {
      for(int i = 0; i < this.session.tabs.size(); ++i) {
         Panel tab = (Panel)this.session.tabs.elementAt(i);
         // Tabs are matched on title and network; a chat tab with the same title on the other
         // network is skipped.
         if(tab instanceof BuddyChatScreen && tab.title.equals(title) && tab.showClock == (n == 1)) {
            return (BuddyChatScreen)tab;
         }
      }
      return null;
   }

   /** 22: a line to a group (zone 0) or to all buddies (zone 1). */
   private void groupChat(DataInputStream in, int n) throws IOException {
      int zone = in.readByte();
      String group = in.readUTF();
      String tab = zone == 0 ? group : LanguageStrings.getAll();
      BuddyChatScreen chat = this.chatTab(tab, n);
      if(chat == null) {
         // The current tab is remembered and selected again, so an incoming line opens a tab
         // without moving the user off theirs.
         Panel current = this.session.currentTab();
         if(zone == 0) {
            this.session.openChat(group, n == 1);
         } else {
            this.session.openContact(n == 1);
         }
         chat = this.chatTab(tab, n);
         this.session.selectTabItem(current);
      }
      // Sender, then text, are read; style 1 marks an incoming line, where the tab's own sends use
      // 0.
      chat.chatLog.appendChatLine(in.readUTF(), in.readUTF(), 1);
      chat.dirty = true;
   }

   public final synchronized void handleMessage(DataBuffer message) {
      try {
         DataInputStream in = message.getInput();
         switch(message.type) {
         case 1:
            this.login(in, in.readByte());
            break;
         case 5:
            int n = in.readByte();
            // The network byte is read first; the two strings go to sendToChat in the order read.
            this.session.sendToChat(in.readUTF(), 0, in.readUTF(), n == 1);
            break;
         case 6:
            this.session.showMessage(in.readUTF());
            break;
         case 16:
            this.presence(in, in.readByte());
            break;
         case 20:
            this.buddyList(in, in.readByte());
            break;
         case 8:
            // The game list is replaced whole: a byte count, then five strings per entry. Chat
            // tabs made later take their ticker from it.
            this.session.games = new Vector();
            for(int i = in.readByte(); i > 0; --i) {
               this.session.games.addElement(new GameInfo(in.readUTF(), in.readUTF(), in.readUTF(), in.readUTF(), in.readUTF()));
            }
            break;
         case 11:
            this.buddyAdded(in, in.readByte());
            break;
         case 12:
            n = in.readByte();
            String name = in.readUTF();
            this.session.removeBuddy(name, n == 1);
            this.list(n).removeFriend(name);
            this.session.showMessage(LanguageStrings.getDeleted());
            break;
         case 13:
            int groupId = in.readInt();
            String group = in.readUTF();
            this.session.removeGroup(groupId);
            this.session.contactPanel.controller.removeGroup(group);
            this.session.showMessage(LanguageStrings.getDeleted());
            break;
         case 14:
            // Contacts are built with user id 0 and an empty first string, since the payload does
            // not carry them.
            this.session.contacts = new Vector();
            for(int i = in.readInt(); i > 0; --i) {
               this.session.contacts.addElement(new ChatMessage(0, "", in.readUTF(), in.readUTF(), in.readByte(), in.readUTF(), -1, in.readInt(), in.readByte()));
            }
            // The list screen is made once and added as a tab only when no tab has its title.
            if(this.session.display == null) {
               this.session.display = new ListScreen();
            }
            if(this.session.getTab(this.session.display.title) == null) {
               this.session.addTab(this.session.display);
            }
            this.session.refreshGroups();
            break;
         case 17:
            n = in.readByte();
            String requester = in.readUTF();
            BuddyScreen.pendingAlerts.addElement(new TabIcon(LanguageStrings.getYouHaveOne() + " " + LanguageStrings.getAddFriendRequest(), null));
            this.list(n).showMoveDialog(requester);
            break;
         case 18:
            this.room(in);
            break;
         case 22:
            this.groupChat(in, in.readByte());
            break;
         case 26:
            String question = in.readUTF();
            MenuItem[] keys = new MenuItem[3];
            // At most three answers are read; with a count of 2 the third button stays null.
            // Arguments evaluate left to right, so each answer's text is read before its byte.
            for(int i = 0, count = in.readByte(); i < count && i < 3; ++i) {
               keys[i] = new MenuItem(in.readUTF(), new SelectByteAction(this, in.readByte()));
            }
            this.session.showDialog(question, keys[0], keys[1], keys[2]);
            break;
         case 27:
            this.buddyMoved(in);
            break;
         case 28:
            this.groupRenamed(in, in.readByte());
            break;
         case 31:
            n = in.readByte();
            name = in.readUTF();
            byte[] png = new byte[in.readInt()];
            in.readFully(png);
            // An empty picture is skipped; otherwise it goes into the same cache BuddyChatScreen
            // reads by sender name.
            if(png.length > 0) {
               Image picture = Image.createImage(png, 0, png.length);
               BuddyScreen.cache.put(name, picture);
               // The chat tab that asked for it shows it too.
               BuddyChatScreen chat = this.chatTab(name, n);
               if(chat != null) {
                  chat.avatar = picture;
               }
            }
            break;
         case 33:
            name = in.readUTF();
            // The blog name is read first, then the link, which is read while the OK item is
            // built.
            this.session.showDialog(LanguageStrings.getOpenBlog() + ": " + name, new MenuItem(LanguageStrings.getOk(), new OpenUrlAction(this, in.readUTF())), null, new MenuItem(LanguageStrings.getClose(), new NoticeDialogCloseAction(this)));
            break;
         default:
            System.out.println("packet " + message.type + " not handled");
         }
      } catch (Exception e) {
         // Fields applied before the failure stay applied; the rest of the packet is dropped.
         e.printStackTrace();
      }
   }

   public static void cleanup() {
      ChatProtocol old = instance;
      instance = new ChatProtocol();
      // The socket client is re-pointed only when it was listening to the old instance, so any
      // other listener is left in place.
      if(SocketClient.getInstance().listener == old) {
         SocketClient.getInstance().setListener(instance);
      }
   }
}
