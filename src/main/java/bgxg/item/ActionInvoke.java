/*
 * Callback that, when run, calls invoke() on the target of the ActionPanel it was built with.
 */
package bgxg.item;

final class ActionInvoke implements Callback {
   private ActionPanel owner;

   ActionInvoke(ActionPanel owner) {
      this.owner = owner;
   }

   public final void run() {
      this.owner.target.invoke();
   }
}
