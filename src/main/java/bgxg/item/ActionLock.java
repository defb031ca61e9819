/*
 * Callback that passes its ActionPanel's target to DialogButton.lock when run.
 */
package bgxg.item;

final class ActionLock implements Callback {
   private ActionPanel owner;

   ActionLock(ActionPanel owner) {
      this.owner = owner;
   }

   public final void run() {
      DialogButton.lock(this.owner.target);
   }
}
