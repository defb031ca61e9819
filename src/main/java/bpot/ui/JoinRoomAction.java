/*
 * With nothing selected it does nothing. A type 0 row goes straight to a confirm prompt that runs
 * SetProfileFlagAction. Any other row is looked up as a group by its url: the prompt with
 * SetProfileLevelAction appears only when that group holds no entries, otherwise a message says
 * only empty groups can be deleted.
 */
package bpot.ui;

final class JoinRoomAction implements Action {
  final TeamLoginScreen owner;

  JoinRoomAction(TeamLoginScreen owner) {
    this.owner = owner;
  }

  public final void execute() {
    MessageInfo item = null;
    if((item = this.owner.controller.getSelected()) == null) {
      return;
    }
    if (item.type == 0) {
      BuddyScreen.getInstance().showPrompt(LanguageStrings.getAreYouSure(), new SetProfileFlagAction(this, item));
      return;
    }
    GroupList groupList = this.owner.controller.getGroups();
    String name = item.url;
    int index = groupList.groups.size() - 1;
    boolean isEmpty;

    // A group may only be removed while it holds no entries
    while(true) {
      // Searched from the last group backward; if no group has that name, it counts as not empty
      // and the refusal message is shown.
      if (index < 0) {
        isEmpty = false;
        break;
      }

      ContactGroup group = (ContactGroup)groupList.groups.elementAt(index);
      if (group.getName().equals(name)) {
        isEmpty = group.entries.size() == 0;
        break;
      }
      --index;
    }

    if (isEmpty) {
      BuddyScreen.getInstance().showPrompt(LanguageStrings.getAreYouSure(), new SetProfileLevelAction(this, item));
      return;
    }
    BuddyScreen.getInstance().showText(LanguageStrings.getOnlyDeleteEmptyGroup());
  }
}
