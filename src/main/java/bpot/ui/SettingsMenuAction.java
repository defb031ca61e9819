/*
 * Shows a two-item settings menu. OK saves through SaveAndReturnAction, and Close restores the
 * stored values through LoadSettingsAction, which discards unsaved choices. Both close the same
 * settings screen.
 */
package bpot.ui;

import java.util.Vector;

final class SettingsMenuAction implements Action {

   private final ChoiceBox themeChoice;
   private final ChoiceBox languageChoice;
   private final Panel screen;


   SettingsMenuAction(TeamLoginScreen loginScreen, ChoiceBox themeChoice, ChoiceBox languageChoice, Panel screen) {
      this.themeChoice = themeChoice;
      this.languageChoice = languageChoice;
      this.screen = screen;
   }

   public final void execute() {
      Vector menuItems = new Vector();
      // The choice boxes are passed in field order; SaveAndReturnAction stores the first as
      // language and the second as typing speed.
      menuItems.addElement(new MenuItem(LanguageStrings.getOk(), new SaveAndReturnAction(this, this.themeChoice, this.languageChoice, this.screen)));
      menuItems.addElement(new MenuItem(LanguageStrings.getClose(), new LoadSettingsAction(this, this.screen)));
     
      BuddyScreen.getInstance().showMenu( menuItems, 0);
   }
}
