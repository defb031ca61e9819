/*
 * Collapses the TeamLoginScreen's contact list, reaching the list through the screen each time it
 * runs.
 */
package bpot.ui;

final class TeamCollapseGroupsAction implements Action {
   private TeamLoginScreen owner;

   TeamCollapseGroupsAction(TeamLoginScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      // Closes every group of the contact list.
      this.owner.controller.closeAllGroups();
   }
}
