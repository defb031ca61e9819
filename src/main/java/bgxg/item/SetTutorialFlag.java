/*
 * Callback that sets Tutorial.step to 1 when run; the hint passed to the constructor is not kept.
 */
package bgxg.item;

final class SetTutorialFlag implements Callback {
   SetTutorialFlag(TutorialHint hint) {
   }

   public final void run() {
      Tutorial.step = 1;
   }
}
