/*
 * Action that presses the pointer one pixel inside the top-left corner of the owner panel's
 * selected widget; the screen argument is not kept.
 */
package bpot.ui;

final class MoveCursorBackward implements Action {
   private final Panel owner;

   MoveCursorBackward(YahooLoginScreen screen, Panel owner) {
      this.owner = owner;
   }

   public final void execute() {
      Widget selected = (Widget)this.owner.items.elementAt(this.owner.selectedIndex);
      this.owner.pointerPressed(selected.x + 1, selected.y + 1);
   }
}
