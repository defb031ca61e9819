package bpot.ui;

import java.util.Vector;

/**
 * The registration tab. Registration goes by SMS, and sendSms is also how games are ordered.
 */
public final class LoginScreen extends Panel {
   public Vector menuItems = new Vector();

   public LoginScreen() {
      this.title = LanguageStrings.getRegistration();
      this.repaintNeeded = true;
      this.menuItems.addElement(new MenuItem(LanguageStrings.getClose(), new ClearSelectionAction(this)));
      this.leftKey = new MenuItem("Menu", new OpenItemAction(this));
      this.centerKey = new MenuItem(LanguageStrings.getSelect(), new CursorAdvanceAction(this));
   }

   /** Sends a text message on its own thread; done runs after a successful send. */
   public static void sendSms(String text, String address, Action done) {
      new Thread(new SmsSender(address, text, done)).start();
   }
}
