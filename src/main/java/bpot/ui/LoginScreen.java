/*
 * Builds the registration panel. The SMS instruction is wrapped to the screen width and laid out
 * as one label per line, and the first label is selected. The left soft key is wired to
 * OpenItemAction and the center key to CursorAdvanceAction. menuItems holds the Registration and
 * Close entries. sendSms hands the send to a new SmsSender thread, so the caller returns at once.
 */
package bpot.ui;

import java.util.Vector;

/**
 * The registration tab. Registration goes by SMS: the text REGISTRATION_TEXT to the number
 * REGISTRATION_NUMBER, and the account comes back by SMS. sendSms is also how games are ordered.
 */
public final class LoginScreen extends Panel {
   static final String REGISTRATION_TEXT = "IMA REG";
   static final String REGISTRATION_NUMBER = "8000";
   public Vector menuItems = new Vector();

   public LoginScreen() {
      this.title = LanguageStrings.getRegistration();
      this.repaintNeeded = true;
      // The wrap width leaves 10 pixels on each side, matching the x offset of 10 given to every
      // label.
      String[] lines = TextUtil.wrapText("SMS " + REGISTRATION_TEXT + " -> " + REGISTRATION_NUMBER, AppSettings.screenWidth - 20);
      for(int i = 0; i < lines.length; ++i) {
         // Rows start at y = 10 and are fontHeight + 2 apart. With a fontHeight of 12, the third
         // line (i = 2) sits at 10 + 2 * 14 = 38.
         this.addItem(new LabelItem(lines[i], 10, 10 + i * (BuddyScreen.fontHeight + 2), BuddyScreen.fontHeight));
      }
      // This relies on wrapText returning at least one line, since elementAt(0) throws on an empty
      // items vector.
      this.selectItem((Widget)this.items.elementAt(0));
      this.menuItems.addElement(new MenuItem(LanguageStrings.getRegistration(), new RegisterAction(this)));
      this.menuItems.addElement(new MenuItem(LanguageStrings.getClose(), new ClearSelectionAction(this)));
      this.leftKey = new MenuItem("Menu", new OpenItemAction(this));
      this.centerKey = new MenuItem(LanguageStrings.getSelect(), new CursorAdvanceAction(this));
   }

   /** Sends a text message on its own thread; done runs after a successful send. */
   public static void sendSms(String text, String address, Action done) {
      new Thread(new SmsSender(address, text, done)).start();
   }
}
