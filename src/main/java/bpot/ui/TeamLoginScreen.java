/*
 * Login form that later hosts the contact list. scrollToSelected, also run by the constructor,
 * rebuilds the nick, password and status widgets, fills them from storage and installs the
 * soft-key menu. showEditDialog opens an add-contact panel as a new tab. Once ready is set,
 * handleKeys turns typing into a filter field that narrows controller through setFilter, and paint
 * shows a hint over an empty list. Static mode records the chosen login status.
 */
package bpot.ui;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class TeamLoginScreen extends MessageLayout  {
   /**
    * True while editorField is in the item list and acts as the filter.
    */
   private boolean editing;
   /**
    * Filter input, placed just above the footer across the panel width.
    */
   private final InputField editorField;
   InputField nickField;
   InputField passField;
   ChoiceBox loginChoice;
   private LabelItem nickLabel;
   private LabelItem passLabel;
   private LabelItem statusLabel;
   public Vector entries;
   /**
    * Contact list widget; showEditDialog calls getGroupNames on it, so it must be set before that
    * dialog opens.
    */
   public ContactList controller;
   /**
    * False while the login form is shown. When true, typing opens the filter, the empty-list hint
    * appears and the logo is hidden.
    */
   public boolean ready;
   public String titleText;
   public String subtitleText;
   public String footerText;
   public String selectedId;
   private String[] helpLines;
   /**
    * 1 when the status choice starts on its first entry, 2 otherwise; cleanup sets it to 0.
    */
   public static int mode;
   public static String lastError;
   public String statusText;
   public String note;

   public TeamLoginScreen() {
      new InputField();
      this.ready = false;
      this.helpLines = TextUtil.wrapText(LanguageStrings.getNoFriend(), AppSettings.screenWidth - 50);
      this.repaintNeeded = true;
      this.title = "IMA";
      this.locked = true;
      this.editorField = new InputField();
      this.editorField.editable = true;
      this.editorField.setBounds(0, Panel.panelHeight - BuddyScreen.footerHeight - BuddyScreen.fontHeight - 11, Panel.panelWidth - 6, BuddyScreen.fontHeight + 6);
      this.scrollToSelected();
   }

   /**
    * Rebuilds the form and clears ready. Width is the screen minus 30, with anything above 150
    * raised to 180 and anything below 100 raised to 100; a 176 pixel screen gives 146, and a 240
    * one gives 180, centred at left 30.
    */
   public final void scrollToSelected() {
      this.ready = false;
      int dialogWidth = AppSettings.screenWidth - 10 - 20;
      if (dialogWidth > 150) {
         dialogWidth = 180;
      }

      if (dialogWidth < 100) {
         dialogWidth = 100;
      }

      int dialogLeft = AppSettings.screenWidth - dialogWidth >> 1;
      int dialogTop;
      // Top margin grows with screen height: 20 up to 220, 35 below 300, and 90 from 300 on, where
      // paint draws the logo above the form.
      if (AppSettings.screenHeight <= 220) {
         dialogTop = 20;
      } else if (AppSettings.screenHeight >= 220 && AppSettings.screenHeight < 300) {
         dialogTop = 35;
      } else {
         dialogTop = 90;
      }

      this.nickLabel = new LabelItem(LanguageStrings.getNick(), dialogLeft, dialogTop, BuddyScreen.fontHeight);
      dialogTop += 1 + this.nickLabel.height;
      this.nickField = new InputField();
      this.nickField.clickable = true;
      this.nickField.setBounds(dialogLeft, dialogTop, dialogWidth, BuddyScreen.fontHeight + 6);
      this.nickField.editable = true;
      dialogTop += 2 + this.nickField.height;
      this.passLabel = new LabelItem(LanguageStrings.getPassword(), dialogLeft, dialogTop, BuddyScreen.fontHeight);
      dialogTop += 1 + this.passLabel.height;
      this.passField = new InputField();
      this.passField.setInputMode(2);
      this.passField.setBounds(dialogLeft, dialogTop, dialogWidth, BuddyScreen.fontHeight + 6);
      this.passField.editable = true;
      dialogTop += 15 + this.passLabel.height;
      this.statusLabel = new LabelItem(LanguageStrings.getStatus(), dialogLeft, dialogTop, BuddyScreen.fontHeight);
      dialogTop += 1 + this.statusLabel.height;
      this.loginChoice = new ChoiceBox(new String[]{LanguageStrings.getAvailable(), LanguageStrings.getInvisible()}, dialogLeft, dialogTop, dialogWidth, BuddyScreen.fontHeight + 6);
      // Cleared first so that a repeated call does not add a second set of widgets.
      this.items.removeAllElements();
      this.addItem(this.nickLabel);
      this.addItem(this.nickField);
      this.addItem(this.passLabel);
      this.addItem(this.passField);
      this.addItem(this.statusLabel);
      this.addItem(this.loginChoice);
      this.selectItem(this.nickField);
      mode = this.loginChoice.index == 0 ? 1 : 2;
      this.loginChoice.listener = new SetTypeSpeedAction(this);
      // Stored "nickteam" and "passteam" values prefill the fields; when one is missing its field
      // is empty.
      if (Storage.readString("nickteam") != null) {
         this.nickField.setText(Storage.readString("nickteam"));
      } else {
         this.nickField.setText("");
      }

      if (Storage.readString("passteam") != null) {
         this.passField.setText(Storage.readString("passteam"));
      } else {
         this.passField.setText("");
      }

      this.nickField.focusable = true;
      this.rightKey = null;
      this.centerKey = new MenuItem(LanguageStrings.getSelect(), new TeamLoginSelectKeyAction(this));
      Vector menuItems;
      (menuItems = new Vector()).addElement(new MenuItem(LanguageStrings.getLogin(), new LoginAction(this)));
      menuItems.addElement(new MenuItem(LanguageStrings.getRegistration(), new OpenNewScreenAction(this)));
      menuItems.addElement(new MenuItem(LanguageStrings.getSetting(), new BuildSettingsAction(this)));
      menuItems.addElement(new MenuItem(LanguageStrings.getAbout(), new ToggleScreenAction(this)));
      menuItems.addElement(new MenuItem(LanguageStrings.getExit(), new ShowChatAction(this)));
      // The left soft key opens the five-entry menu; the form has no right soft key.
      this.leftKey = new MenuItem("Menu", new ShowTeamLoginMenuAction(this, menuItems));
   }

   /**
    * Opens an add-contact panel as a new, selected tab with nick prefilled. The new-group field
    * starts with the last group name, or "Friends" when there is no list yet or that name is
    * empty. The choice below lists the existing groups, and its listener links it to the new-group
    * field. OK and Close sit under the left "Menu" key.
    */
   public final void showEditDialog(final String nick) {
      final Panel panel;
      (panel = new Panel()).title = LanguageStrings.getAddContact();
      panel.repaintNeeded = true;
      panel.locked = true;
      int width = AppSettings.screenWidth - 10 - 20;
      if (width > 150) {
         width = 180;
      }

      if (width < 100) {
         width = 100;
      }

      int left = AppSettings.screenWidth - width >> 1;
      Widget addNickLabel = new LabelItem(LanguageStrings.getAddNick(), left, 10, BuddyScreen.fontHeight);
      int top = 10 + (1 + addNickLabel.height);

      final InputField nickInput;
      (nickInput = new InputField()).setBounds(left, top, width, BuddyScreen.fontHeight + 6);
      nickInput.setText(nick);
      top += 5 + nickInput.height;
      Widget groupLabel = new LabelItem(new StringBuffer(String.valueOf(LanguageStrings.getToNewGroup())).append(": ").toString(), left, top, BuddyScreen.fontHeight);
      top += 1 + groupLabel.height;

      final InputField groupInput;
      (groupInput = new InputField()).setBounds(left, top, width, BuddyScreen.fontHeight + 6);
      String lastGroup;
      if (this.controller.rows == null) {
         lastGroup = "";
      } else {
         lastGroup = this.controller.findLastGroupName();
      }

      groupInput.setText(lastGroup);
      if (groupInput.getText().equals("")) {
         groupInput.setText("Friends");
      }

      top += 5 + groupInput.height;
      Widget existingLabel = new LabelItem(LanguageStrings.getOrAlreadyExists(), left, top, BuddyScreen.fontHeight);
      top += 1 + existingLabel.height;
      final ChoiceBox groupChoice;
      (groupChoice = new ChoiceBox(this.controller.getGroupNames(), left, top, width, BuddyScreen.fontHeight + 6)).select(lastGroup);
      groupChoice.listener = new GroupChoiceListener(this, groupInput, groupChoice);
      panel.addItem(addNickLabel);
      panel.addItem(nickInput);
      panel.addItem(groupLabel);
      panel.addItem(groupInput);
      panel.addItem(existingLabel);
      panel.addItem(groupChoice);
      panel.selectItem(nickInput);
      final Vector menuItems;
      (menuItems = new Vector()).addElement(new MenuItem(LanguageStrings.getOk(), new SaveNewEntryAction(this, nickInput, groupInput, panel)));
      menuItems.addElement(new MenuItem(LanguageStrings.getClose(), new CloseDialogAction(this, panel)));
      panel.leftKey = new MenuItem("Menu", new ShowMenuCommand(this, menuItems));
      panel.centerKey = new MenuItem(LanguageStrings.getSelect(), new SelectNextCommand(this, panel));
      BuddyScreen.getInstance().addTab(panel);
      BuddyScreen.getInstance().selectLastTab();
   }

   /**
    * Order matters. On the ready list, a key code above 32 first opens the filter field. While
    * filtering, keys 12, 13 and 16 are cleared from pressed and sent to controller before
    * super.handleKeys, so the field never sees them. The text is captured before the base handling
    * and compared after it. Keys are always reported as handled.
    */
   public final boolean handleKeys(final boolean[] pressed, final boolean[] held, final int[] keyCodes) {
      // Typing on the contact list opens the filter field
      if (keyCodes[0] > 32 && !this.editing && this.ready) {
         this.editorField.setText("");
         this.addItem(this.editorField);
         this.selectItem(this.editorField);
         this.editing = true;
      }

      String previousText = "";
      if (this.editing) {
         if (pressed[12]) {
            pressed[12] = false;
            this.controller.handleKey(12);
         } else if (pressed[13]) {
            pressed[13] = false;
            this.controller.handleKey(13);
         } else if (pressed[16]) {
            pressed[16] = false;
            this.controller.handleKey(16);
         }

         previousText = this.editorField.getText();
      }

      super.handleKeys(pressed, held, keyCodes);
      if (this.editing) {
         // Both checks run in one pass, so deleting the last char closes the field, returns focus
         // to the list and also calls setFilter with "", which clears the filter.
         if (this.editorField.getText().equals("")) {
            this.selectItem(this.controller);
            this.removeItem(this.editorField);
            this.editing = false;
         }

         if (!this.editorField.getText().equals(previousText)) {
            this.controller.setFilter(this.editorField.getText());
         }
      }

      return true;
   }

   /**
    * Hint rows are centred around mid-screen: 3 rows on a 320 pixel screen sit at y 133, 153 and
    * 173. Errors while drawing them are ignored.
    */
   public final void paint(final Graphics g) {
      super.paint(g);

      try {
         if(this.ready && (this.controller.rows == null || this.controller.rows.size() == 0)) {
            for(int index = 0; index < this.helpLines.length; ++index) {
               TextUtil.drawText(g, this.helpLines[index], AppSettings.screenWidth >> 1, (AppSettings.screenHeight >> 1) + index * 20 - this.helpLines.length * 9, 1);
            }
         }
      } catch (Exception e) {

      }

      // Drawn only before login on screens at least 300 pixels tall, centred horizontally below
      // the tabs (HCENTER | TOP).
      if(AppSettings.screenHeight >= 300 && !this.ready) {
         g.drawImage(SplashScreen.logo, AppSettings.screenWidth / 2, BuddyScreen.tabHeight + 25, 17);
      }

   }

   /**
    * Resets the static login status and last error.
    */
   public static void cleanup() {
      mode = 0;
      lastError = null;
   }
}
