/*
 * Action that flips compactList on the owner's buddy list and rebuilds the list's items for the
 * new setting.
 */
package bpot.ui;

final class ToggleFlag implements Action {
   private YahooLoginScreen owner;

   ToggleFlag(YahooLoginScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      this.owner.buddyList.compactList = !this.owner.buddyList.compactList;
      this.owner.buddyList.rebuildItems();
   }
}
