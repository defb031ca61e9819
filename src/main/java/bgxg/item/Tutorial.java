/*
 * Starting runs one TutorialHint bound to this instance, at once and only once per call.
 */
package bgxg.item;

public final class Tutorial {
   /** The shared tutorial step: 0 until the first hint is dismissed. */
   public static int step;

   /**
    * Shows the first hint. Dismissing it sets step 1.
    */
   public final void start() {
      new TutorialHint(this).run();
   }
}
