package bpot.ui;

final class LoadSettingsAction implements Action {

   private final Panel screen;


   LoadSettingsAction(SettingsMenuAction menuAction, Panel screen) {

      this.screen = screen;
   }

   /**
    * Restores theme, language and typing speed from storage. A missing record reads as -1 and
    * falls back to theme 0, language 2 and speed 3.
    */
   public final void execute() {
      Chat.theme= Storage.readInt("theme");
      LanguageStrings.languageIndex = Storage.readInt("language");
      
      InputField.typeSpeed = Storage.readInt("typespeed");
      if(Storage.readInt("theme") == -1 ) {
    	  Chat.theme = 0;
      }
      if(Storage.readInt("language") == -1 ) {
    	  LanguageStrings.languageIndex = 2;
      }
      if(Storage.readInt("typespeed") == -1 ) {
    	  InputField.typeSpeed = 3;
      }
      // Closes the settings tab only after the values are restored.
      BuddyScreen.getInstance().removeTab( this.screen);
      BuddyScreen.getInstance().selectFirstTab();
   }
}
