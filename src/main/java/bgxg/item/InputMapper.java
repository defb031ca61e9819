/*
 * Has only a static cleanup method, and its body does nothing.
 */
package bgxg.item;

/** Named only by app.cleanup.CleanupDispatcher; holds no static state. */
public final class InputMapper {
   public static void cleanup() {
   }
}
