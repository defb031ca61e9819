/*
 * Offers a static cleanup method with an empty body; calling it changes nothing.
 */
package bgxg.item;

/** Named only by app.cleanup.CleanupDispatcher; holds no static state. */
public final class MenuScreen {
   public static void cleanup() {
   }
}
