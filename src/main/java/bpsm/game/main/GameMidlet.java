/*
 * Provides an empty static cleanup(), so dispatching to it changes nothing.
 */
package bpsm.game.main;

/** Named only by app.cleanup.CleanupDispatcher; holds no static state. */
public final class GameMidlet {
   public static void cleanup() {
   }
}
