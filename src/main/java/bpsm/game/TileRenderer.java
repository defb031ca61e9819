/*
 * Provides an empty static cleanup(), so dispatching to it changes nothing.
 */
package bpsm.game;

/** Named only by app.cleanup.CleanupDispatcher; holds no static state. */
public final class TileRenderer {
   public static void cleanup() {
   }
}
