/*
 * Callback that shows the arrow-key movement hint, handing showMessage a SetTutorialFlag callback;
 * the tutorial argument is not kept.
 */
package bgxg.item;

final class TutorialHint implements Callback {
   TutorialHint(Tutorial tutorial) {
   }

   public final void run() {
      GameScreen.showMessage("Dùng các phím mũi tên qua lại để điều khiển nhân vật. Hãy thử xem.", new SetTutorialFlag(this));
   }
}
