/*
 * Action that rebuilds a BuddyChatScreen's options menu in the owner's messages vector and shows
 * it from its first entry. The eight items come from the constructor; which appear depends on
 * isGroup, on whether the chat title is already listed, and on whether a game ticker is set.
 */
package bpot.ui;

final class MenuBuilder implements Action {
   final BuddyChatScreen owner;
   private final boolean isGroup;
   private final MenuItem item1;
   private final MenuItem item2;
   private final MenuItem item3;
   private final MenuItem item4;
   private final MenuItem item5;
   private final MenuItem item6;
   private final MenuItem item7;
   private final MenuItem item8;

   MenuBuilder(BuddyChatScreen owner, boolean isGroup, MenuItem item1, MenuItem item2, MenuItem item3, MenuItem item4, MenuItem item5, MenuItem item6, MenuItem item7, MenuItem item8) {
      this.owner = owner;
      this.isGroup = isGroup;
      this.item1 = item1;
      this.item2 = item2;
      this.item3 = item3;
      this.item4 = item4;
      this.item5 = item5;
      this.item6 = item6;
      this.item7 = item7;
      this.item8 = item8;
   }

   public final void execute() {
      // The vector is reused between runs, so it is emptied first; without this, entries from
      // earlier menus would pile up.
      BuddyChatScreen.getMessages(this.owner).removeAllElements();
      // item1 is added only for a tab-0 chat whose title is not yet a buddy there, item2 only for
      // a tab-1 chat whose title is not yet listed on tab 1.
      if(!this.isGroup && !BuddyScreen.getInstance().contactPanel.controller.getGroups().contains(this.owner.title)) {
         BuddyChatScreen.getMessages(this.owner).addElement(this.item1);
      }

      if(this.isGroup && !BuddyScreen.getInstance().menuScreen.buddyList.getGroups().contains(this.owner.title)) {
         BuddyChatScreen.getMessages(this.owner).addElement(this.item2);
      }

      // Resulting order for a group chat not yet listed: item2, item3, item4, item5, item6, item7,
      // the game entry if any, item8; a non-group chat lacks item4 and may show item1 in place of
      // item2.
      BuddyChatScreen.getMessages(this.owner).addElement(this.item3);
      if(this.isGroup) {
         BuddyChatScreen.getMessages(this.owner).addElement(this.item4);
      }

      BuddyChatScreen.getMessages(this.owner).addElement(this.item5);
      BuddyChatScreen.getMessages(this.owner).addElement(this.item6);
      BuddyChatScreen.getMessages(this.owner).addElement(this.item7);
      if(this.owner.currentTicker != null) {
         // The download entry is built fresh each run from the ticker's title.
         MenuItem gameItem = new MenuItem((new StringBuffer(String.valueOf(LanguageStrings.getDownloadGame()))).append(": ").append(this.owner.currentTicker.title).toString(), new ContactMenuCommand(this));
         BuddyChatScreen.getMessages(this.owner).addElement(gameItem);
      }

      BuddyChatScreen.getMessages(this.owner).addElement(this.item8);
      BuddyScreen.getInstance().showMenu(BuddyChatScreen.getMessages(this.owner), 0);
   }
}
