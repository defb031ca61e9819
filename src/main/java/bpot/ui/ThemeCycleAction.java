/*
 * Advances Chat.theme through 0 to 4, wrapping from 4 back to 0, and copies it into the choice box
 * index without running its listener.
 */
package bpot.ui;

final class ThemeCycleAction implements Action {

   private final ChoiceBox choice;


   ThemeCycleAction(TeamLoginScreen loginScreen, ChoiceBox choice) {

      this.choice = choice;
   }

   public final void execute() {
      ++Chat.theme;
      if(Chat.theme > 4) {
         Chat.theme = 0;
      }

      this.choice.index = Chat.theme;
   }
}
