/*
 * Action that shows its stored vector as a menu from the first entry; the reference is kept, so
 * later changes to the vector appear.
 */
package bpot.ui;

import java.util.Vector;

final class ShowVectorAction implements Action {
   private final Vector items;

   ShowVectorAction(YahooLoginScreen screen, Vector items) {
      this.items = items;
   }

   public final void execute() {
      BuddyScreen.getInstance().showMenu(this.items, 0);
   }
}
