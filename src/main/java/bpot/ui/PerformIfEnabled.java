/*
 * Action that shows buddy info only when the selected list entry has type 1; other types do
 * nothing.
 */
package bpot.ui;

final class PerformIfEnabled implements Action {
   private YahooLoginScreen owner;

   PerformIfEnabled(YahooLoginScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      if(this.owner.buddyList.getSelected().type == 1) {
         this.owner.showBuddyInfo();
      }

   }
}
