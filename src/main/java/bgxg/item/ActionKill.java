/*
 * Callback that calls kill() on its ActionPanel's target when run.
 */
package bgxg.item;

final class ActionKill implements Callback {
   private ActionPanel owner;

   ActionKill(ActionPanel owner) {
      this.owner = owner;
   }

   public final void run() {
      this.owner.target.kill();
   }
}
