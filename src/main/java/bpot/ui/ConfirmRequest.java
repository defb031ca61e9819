package bpot.ui;

final class ConfirmRequest implements Action {
   final LoginScreen2 owner;

   ConfirmRequest(LoginScreen2 owner) {
      this.owner = owner;
   }

   public final void execute() {
      // Only asks the question. The connect happens in ConfirmCallback.
      BuddyScreen.getInstance().showPrompt(LanguageStrings.getConfirmExit(), new ConfirmCallback(this));
   }
}
