/*
 * Centre key of the status form from ShowTeamStatusFormAction. It sends Select on the focused
 * widget down the touch path of Panel.pointerPressed.
 */
package bpot.ui;

final class TeamStatusSelectKeyAction implements Action {
   private final Panel owner;

   TeamStatusSelectKeyAction(TeamLoginScreen screen, Panel owner) {
      this.owner = owner;
   }

   /**
    * Simulates a tap one pixel inside the selected widget's top-left corner.
    */
   public final void execute() {
      // Needs a valid selectedIndex; with -1, elementAt throws.
      Widget selected = (Widget)this.owner.items.elementAt(this.owner.selectedIndex);
      this.owner.pointerPressed(selected.x + 1, selected.y + 1);
   }
}
