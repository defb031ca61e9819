/*
 * Action that shows the exit-confirmation prompt with a ConfirmCallback attached, which calls the
 * owner's connect() when run.
 */
package bpot.ui;

final class ConfirmRequest implements Action {
   final YahooLoginScreen owner;

   ConfirmRequest(YahooLoginScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      BuddyScreen.getInstance().showPrompt(LanguageStrings.getConfirmExit(), new ConfirmCallback(this));
   }
}
