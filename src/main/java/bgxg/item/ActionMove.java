/*
 * Callback that passes its ActionPanel's target to DialogButton.move when run.
 */
package bgxg.item;

final class ActionMove implements Callback {
   private ActionPanel owner;

   ActionMove(ActionPanel owner) {
      this.owner = owner;
   }

   public final void run() {
      DialogButton.move(this.owner.target);
   }
}
