/*
 * Handles the add-contact form: the nick is trimmed and lowercased, the group name trimmed. An
 * empty field gets focus, the nick field first. A nick already among the buddy list's groups gives
 * a message; otherwise an add-friend request is sent with the chosen group, a pending notice
 * shows, the main menu tab is selected and this form's tab removed.
 */
package bpot.ui;

final class SubmitForm implements Action {
   private final InputField nameField;
   private final InputField textField;
   private final Panel screen;

   SubmitForm(YahooLoginScreen owner, InputField nameField, InputField textField, Panel screen) {
      this.nameField = nameField;
      this.textField = textField;
      this.screen = screen;
   }

   public final void execute() {
      String nick = this.nameField.getText().trim().toLowerCase();
      String group = this.textField.getText().trim();
      if(nick.equals("")) {
         this.screen.selectItem(this.nameField);
      } else if(group.equals("")) {
         this.screen.selectItem(this.textField);
      } else {
         // A group name returned by findGroupName replaces the typed one.
         String knownGroup = BuddyScreen.getInstance().menuScreen.buddyList.getGroups().findGroupName(group);
         if(knownGroup != null) {
            group = knownGroup;
         }

         // The check uses the trimmed, lowercased nick.
         if(BuddyScreen.getInstance().menuScreen.buddyList.getGroups().contains(nick)) {
            BuddyScreen.getInstance().showText(LanguageStrings.getNickAlreadyAdded());
         } else {
            if(nick.equals("")) {
               if(BuddyScreen.getInstance().menuScreen.buddyList.getGroups().hasGroup(group)) {
                  BuddyScreen.getInstance().showText(LanguageStrings.getGroupAlreadyExists());
                  return;
               }

               PacketSender.sendSearch(group);
               BuddyScreen.getInstance().selectFirstTab();
               BuddyScreen.getInstance().removeTab(this.screen);
            } else {
               // Type 1 is passed with the request; the menu tab is selected before the form's tab
               // is removed.
               PacketSender.sendAddFriend(nick, group, (byte)1);
               BuddyScreen.getInstance().showText(LanguageStrings.getPendingRequest());
               BuddyScreen.getInstance().selectTabItem(BuddyScreen.getInstance().menuScreen);
               BuddyScreen.getInstance().removeTab(this.screen);
            }

         }
      }
   }
}
