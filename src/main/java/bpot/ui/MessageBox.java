/*
 * Provides a static cleanup entry point whose body does nothing.
 */
package bpot.ui;

/** Named only by app.cleanup.CleanupDispatcher; holds no static state. */
public final class MessageBox {
   public static void cleanup() {
   }
}
