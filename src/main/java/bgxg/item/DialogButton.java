/*
 * Static helpers that pass lock and move straight on to the given target.
 */
package bgxg.item;

/**
 * The lock and move actions of the action panel.
 */
public final class DialogButton {
   public static void lock(ActionTarget target) {
      target.lock();
   }

   public static void move(ActionTarget target) {
      target.move();
   }
}
