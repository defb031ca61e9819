/*
 * Action that selects the connected status tab if one exists and otherwise asks the owner to show
 * its status menu.
 */
package bpot.ui;

final class CheckAndHandle implements Action {
   private YahooLoginScreen owner;

   CheckAndHandle(YahooLoginScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      if(BuddyScreen.getInstance().hasConnectedTab(LanguageStrings.getStatus())) {
         BuddyScreen.getInstance().selectConnectedTab(LanguageStrings.getStatus());
      } else {
         this.owner.showStatusMenu();
      }

   }
}
