/*
 * Stores the theme, the first choice box index as language and the second's index plus one as
 * typespeed. It then closes the settings tab, selects the first tab, sends the language index
 * through PacketSender and shows a restart dialog whose OK runs ReturnToChatAction.
 */
package bpot.ui;


final class SaveAndReturnAction implements Action {

   private final ChoiceBox choiceA;
   private final ChoiceBox choiceB;
   private final Panel screen;


   SaveAndReturnAction(SettingsMenuAction menuAction, ChoiceBox choiceA, ChoiceBox choiceB, Panel screen) {
      this.choiceA = choiceA;
      this.choiceB = choiceB;
      this.screen = screen;
   }

   public final void execute() {
      Storage.writeInt("theme", Chat.theme);
      Storage.writeInt("language", this.choiceA.index);
      // The plus one maps index 0 to a stored speed of 1; for example, index 2 saves 3.
      Storage.writeInt("typespeed", this.choiceB.index + 1);
      System.out.println(this.choiceB.index + 1);
      BuddyScreen.getInstance().removeTab(this.screen);
      BuddyScreen.getInstance().selectFirstTab();
      PacketSender.sendLanguage((byte) this.choiceA.index);
      MenuItem item = new MenuItem(LanguageStrings.getOk(),
              new ReturnToChatAction(this));
      BuddyScreen.getInstance().showDialog(LanguageStrings.getPleaseRestart(), null, 
    		  item, null);

   }
}
