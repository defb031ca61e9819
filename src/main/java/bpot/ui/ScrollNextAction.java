/*
 * Fakes a pointer press one pixel inside the selected widget's top-left corner, so the panel
 * handles it as a tap on that widget.
 */
package bpot.ui;

final class ScrollNextAction implements Action {

   private final Panel screen;


   ScrollNextAction(TeamLoginScreen loginScreen, Panel screen) {


      this.screen = screen;
   }

   public final void execute() {
      Widget item = (Widget)this.screen.items.elementAt(this.screen.selectedIndex);
      this.screen.pointerPressed(item.x + 1, item.y + 1);
   }
}
