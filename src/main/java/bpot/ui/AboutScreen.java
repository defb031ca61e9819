/*
 * Builds the About panel and draws its contents. The constructor sets the title, binds the left
 * soft key to close through ResetViewAction and the right soft key to OpenWebsiteAction, then adds
 * one ContactList sized to the panel minus the footer and selects it. paint draws the panel base
 * first, then six centered info lines.
 */
package bpot.ui;

import javax.microedition.lcdui.Graphics;

public final class AboutScreen extends Panel {

   private ContactList list;

   public AboutScreen() {
      super();
      this.repaintNeeded = true;
      this.title = LanguageStrings.getAbout();
      this.leftKey = new MenuItem(LanguageStrings.getClose(), new ResetViewAction(this));
      this.rightKey = new MenuItem(LanguageStrings.getUpdate(), new OpenWebsiteAction(this));
      this.list = new ContactList(1, 1, panelWidth - 3, panelHeight - 3 - BuddyScreen.footerHeight, false);
      this.addItem(this.list);
      this.selectItem(this.list);
   }

   public final void paint(Graphics g) {
      super.paint(g);
      String[] info = new String[]{"IMA " + Chat.VERSION, LanguageStrings.getCopyright(), "http://wap.vendor.example/", "1900000000 " + LanguageStrings.getBranch() + " 3.", "Nick Yahoo!: helpdesk.", "Email: cs@vendor.example"};
      int startY;
      // Screens 300 pixels or taller show the shared splash logo under the tab bar and stack the
      // lines beneath it using TextUtil metrics. Shorter screens skip the logo and use
      // TextRenderer line height.
      if(AppSettings.screenHeight >= 300) {
         startY = BuddyScreen.tabHeight + 25 + SplashScreen.logo.getHeight() + 5;
         g.drawImage(SplashScreen.logo, AppSettings.screenWidth/ 2, BuddyScreen.tabHeight + 25, 17);

         for(int i = 0; i < info.length; ++i) {
            TextUtil.drawText(g, info[i], AppSettings.screenWidth/ 2, startY + i * (TextUtil.fontHeight() + 5), 1);
         }
      } else {
         startY = BuddyScreen.tabHeight + 25;

         for(int i = 0; i < info.length; ++i) {
            TextRenderer.drawText(g, info[i], AppSettings.screenWidth / 2, startY + i * (TextRenderer.getLineHeight() + 5), 1);
         }
      }

   }
}
