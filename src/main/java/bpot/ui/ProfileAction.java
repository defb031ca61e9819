/*
 * Opens a rename form for the selected contact-list entry of a TeamLoginScreen as a new tab. The
 * label, the join-group label and the name field stack down from y 10. OK, Close and Select go to
 * SaveAddressAction, ShowPanelAltAction and TeamRenameGroupSelectKeyAction, which share this panel
 * and field.
 */
package bpot.ui;

final class ProfileAction implements Action {
   private TeamLoginScreen owner;

   ProfileAction(TeamLoginScreen owner) {
      this.owner = owner;
   }

   /**
    * Rename form for the selected group (type 1 entries only). The old name is kept in
    * subtitleText for SaveAddressAction.
    */
   public final void execute() {
      if (this.owner.controller.getSelected().type == 1) {
         TeamLoginScreen screen = this.owner;
         screen.subtitleText = screen.controller.findLastGroupName();
         // The owning screen, not the new panel, is marked locked.
         screen.locked = true;
         final Panel panel;
         (panel = new Panel()).title = LanguageStrings.getChangeName();
         panel.repaintNeeded = true;
         int width;
         // Same clamp as the other tab-0 forms: 100..150 or exactly 180.
         if ((width = AppSettings.screenWidth - 30) > 150) {
            width = 180;
         }

         if (width < 100) {
            width = 100;
         }

         // Centres the form. Example: screen width 240 gives width 180 and left 30.
         int left = AppSettings.screenWidth - width >> 1;
         Widget nameLabel = new LabelItem(new StringBuffer(String.valueOf(LanguageStrings.getChangeGroupName())).append(screen.subtitleText).toString(), left, 10, BuddyScreen.fontHeight);
         // 5 px gap under the first label, then 1 px under the second before the field.
         int top = 10 + (5 + nameLabel.height);
         Widget groupLabel = new LabelItem(LanguageStrings.getJoinGroup(), left, top, BuddyScreen.fontHeight);
         top += 1 + groupLabel.height;
         final InputField nameField;
         (nameField = new InputField()).setBounds(left, top, width, BuddyScreen.fontHeight + 6);
         panel.addItem(nameLabel);
         panel.addItem(groupLabel);
         panel.addItem(nameField);
         // Focus starts on the name field.
         panel.selectItem(nameField);
         panel.leftKey = new MenuItem(LanguageStrings.getOk(), new SaveAddressAction(screen, nameField, panel));
         panel.rightKey = new MenuItem(LanguageStrings.getClose(), new ShowPanelAltAction(screen, panel));
         panel.centerKey = new MenuItem(LanguageStrings.getSelect(), new TeamRenameGroupSelectKeyAction(screen, panel, nameField));
         // The tab is added and then selected as the last tab, so the form is what shows.
         BuddyScreen.getInstance().addTab(panel);
         BuddyScreen.getInstance().selectLastTab();
      }

   }
}
