/*
 * Room chat panel: a ChatView fills the space above an InputField, and a menu vector holds the
 * room actions opened by the left soft key. When the engine lists games, the one chosen by
 * BuddyScreen.mode is shown as a ticker scrolling across the top and offered as a download entry.
 * Key 16 filters the input, sends it to room index with PacketSender.sendRoomNote and echoes it
 * locally.
 */
package bpot.ui;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ChatScreen extends Panel {
   public ChatView textBox;
   InputField inputField;
   private final Vector menuItems;
   boolean autoScroll = true;
   int index;
   BuddyScreen engine = BuddyScreen.getInstance();
   public ContactList list;
   public GameInfo selected;
   public static int scrollX;

   public ChatScreen(String title, int index, boolean flag, int value) {
      this.wrapSelection = true;
      this.title = title;
      this.index = index;
      this.locked = true;
      this.menuItems = new Vector();
      this.inputField = new InputField();
      this.inputField.showBorder = false;
      // The input sits above the footer, fontHeight + 6 tall, and the text box takes the remaining
      // height down to it.
      this.inputField.setBounds(0, Panel.panelHeight - BuddyScreen.footerHeight - BuddyScreen.fontHeight - 9, Panel.panelWidth - 1, BuddyScreen.fontHeight + 6);
      this.textBox = new ChatView(1, 1, Panel.panelWidth - 3, Panel.panelHeight - BuddyScreen.footerHeight - this.inputField.height - 1);
      if(this.engine.games != null && this.engine.games.size() != 0) {
         // A mode past the last game is reset to 0, so with two games a mode of 5 selects game 0.
         if(BuddyScreen.mode > this.engine.games.size() - 1) {
            BuddyScreen.mode = 0;
         }

         this.textBox.appendText(" ", 0);
         this.selected = (GameInfo)this.engine.games.elementAt(BuddyScreen.mode);
      }

      this.addItem(this.textBox);
      this.addItem(this.inputField);
      this.locked = true;
      this.inputField.softKey = new MenuItem(LanguageStrings.getDelete(), (Action)null);
      this.menuItems.addElement(new MenuItem(LanguageStrings.getInviteContacts(), new ResetScreenAction(this)));
      this.menuItems.addElement(new MenuItem(LanguageStrings.getEmoticon(), new RoomShowSmileysAction(this)));
      this.menuItems.addElement(new MenuItem("Buzz", new RoomBuzzAction(this, index)));
      this.menuItems.addElement(new MenuItem("Copy", new ReadInputAction(this)));
      this.menuItems.addElement(new MenuItem("Paste", new SendTextAction(this)));
      // The download entry is added only when a game was selected above, and names that game's
      // title.
      if(this.selected != null) {
         this.menuItems.addElement(new MenuItem((new StringBuffer(String.valueOf(LanguageStrings.getDownloadGame()))).append(": ").append(this.selected.title).toString(), new RoomGameDownloadAction(this)));
      }

      this.menuItems.addElement(new MenuItem(LanguageStrings.getAddNick(), new SelectItemAction(this, index, title)));
      this.leftKey = new MenuItem("Menu", new OpenMenuAction(this));
      this.centerKey = new MenuItem("Chat", (Action)null);
      // Focus starts in the input field.
      this.selectItem(this.inputField);
   }

   public final void paint(Graphics g) {
      super.paint(g);
      // Scrolls the game ticker from right to left and wraps it around.
      if(this.autoScroll && this.selected != null) {
         // Moves 2 pixels per paint. Once the message's right edge passes x 0, the ticker restarts
         // at the screen's right edge. scrollX is a static shared with BuddyChatScreen.
         if((BuddyChatScreen.scrollX -= 2) + TextRenderer.getTextWidth(this.selected.ticker) < 0) {
            BuddyChatScreen.scrollX = AppSettings.screenWidth;
         }

         // The ticker is clipped to a 25-pixel band below the tabs that starts at x 10 and is
         // narrowed by twice the logo width.
         g.setClip(10, BuddyScreen.tabHeight + 5, AppSettings.screenWidth - 2 * BuddyChatScreen.logoLeft.getWidth(), 25);
         g.setColor(0);
         TextUtil.drawText(g, (new StringBuffer(String.valueOf(this.selected.title))).append(": ").append(this.selected.ticker).toString(), BuddyChatScreen.scrollX, BuddyScreen.tabHeight + 5, 0);
      }

   }

   public final boolean handleKeys(boolean[] pressed, boolean[] held, int[] codes) {
      // Key 16 sends the message and is consumed, so the base panel does not also handle it. If
      // the text is empty after MessageFilter.filter, nothing is sent.
      if(pressed[16]) {
         pressed[16] = false;
         InputField field = this.inputField;
         String text = this.inputField.getText();
         text = MessageFilter.filter(text);
         field.setText(text);
         if(this.inputField.getText().equals("")) {
            return false;
         }

         try {
            if(this.inputField.getText() == null) {
               this.inputField.setText("");
            }

            // Sends first, then echoes the line under the user's own statusText, scrolls to the
            // end and clears the field; if anything throws, the trace is printed and the typed
            // text stays.
            PacketSender.sendRoomNote(this.index, this.inputField.getText());
            this.textBox.appendChatLine(this.engine.contactPanel.statusText, this.inputField.getText(), 0);
            this.textBox.scrollToEnd();
            this.inputField.setText("");
         } catch (Exception e) {
            e.printStackTrace();
         }

         return false;
      } else {
         // Held keys 12 and 13 go to the text box, 12 winning when both are held, before the base
         // panel handles the rest.
         if(held[12]) {
            this.textBox.onKeyHold(12);
         } else if(held[13]) {
            this.textBox.onKeyHold(13);
         }

         return super.handleKeys(pressed, held, codes);
      }
   }

   /**
    * Gives other classes access to the private menu vector.
    */
   static Vector getMenuItems(ChatScreen screen) {
      return screen.menuItems;
   }

   public static void cleanup() {
      scrollX = 0;
   }
}
