/*
 * A do-nothing static cleanup method is all this class provides.
 */
package bgxg.item;

/** Named only by app.cleanup.CleanupDispatcher; holds no static state. */
public final class TileSet {
   public static void cleanup() {
   }
}
