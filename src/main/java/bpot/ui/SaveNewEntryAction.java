/*
 * Add-friend submit built with the nick field, the group field and the form panel holding them. It
 * checks the fields, matches the group against known groups, and then either reports a duplicate
 * nick or sends the request and closes the form tab.
 */
package bpot.ui;

final class SaveNewEntryAction implements Action {
   private TeamLoginScreen owner;
   private final InputField nickField;
   private final InputField groupField;
   private final Panel screen;

   SaveNewEntryAction(TeamLoginScreen owner, InputField nickField, InputField groupField, Panel screen) {
      this.owner = owner;
      this.nickField = nickField;
      this.groupField = groupField;
      this.screen = screen;
   }

   /**
    * Network-0 twin of SubmitForm. The nick is trimmed and lowercased, the group only trimmed.
    * An empty field takes focus instead of submitting.
    */
   public final void execute() {
      String nick = this.nickField.getText().trim().toLowerCase();
      String group = this.groupField.getText().trim();
      ContactList list = this.owner.controller;
      // The nick is checked first, so with both empty the nick field gets focus.
      if (nick.equals("")) {
         this.screen.selectItem(this.nickField);
      } else if (group.equals("")) {
         this.screen.selectItem(this.groupField);
      } else {
         // A known group name (any case) replaces the typed one.
         if (list.groups != null && list.groups.findGroupName(group) != null) {
            group = list.groups.findGroupName(group);
         }

         // A nick already in the list only shows a notice, and nothing is sent.
         if (list.rows != null && list.hasFriend(nick)) {
            // The form stays open in this case.
            BuddyScreen.getInstance().showText(LanguageStrings.getNickAlreadyAdded());
         } else {
            PacketSender.sendAddFriend(nick, group, (byte)0);
            BuddyScreen.getInstance().showText(LanguageStrings.getPendingRequest());
            // The first tab is selected before the form tab is removed, so the view has already
            // moved off the form when it goes.
            BuddyScreen.getInstance().selectFirstTab();
            BuddyScreen.getInstance().removeTab(this.screen);
         }
      }
   }
}
