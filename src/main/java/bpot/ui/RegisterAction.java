package bpot.ui;

/**
 * Sends the registration SMS and tells the user to wait for the account to come back by SMS.
 */
final class RegisterAction implements Action {
   RegisterAction(LoginScreen loginScreen) {
   }

   public final void execute() {
      LoginScreen.sendSms(LoginScreen.REGISTRATION_TEXT, "sms://" + LoginScreen.REGISTRATION_NUMBER, null);
      BuddyScreen.getInstance().showMessage(LanguageStrings.getPleaseExitAndWait());
   }
}
