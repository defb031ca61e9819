/*
 * Builds a fixed set of four action buttons bound to one panel.
 */
package bgxg.item;

public final class ActionPanel {
   /** Read each time a button runs, so it may be swapped after the buttons are built. */
   public ActionTarget target;
   /** The invoke, kill, lock and move buttons, in that order. */
   public final Callback[] buttons;

   public ActionPanel(ActionTarget target) {
      this.target = target;
      // Each button is given the panel, not the target, which keeps later target swaps visible to
      // it.
      this.buttons = new Callback[]{new ActionInvoke(this), new ActionKill(this), new ActionLock(this), new ActionMove(this)};
   }
}
