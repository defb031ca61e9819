/*
 * Holds screen-wide static state; a new showMessage replaces both the text and the pending
 * callback.
 */
package bgxg.item;

/**
 * The game screen's shared state: the frame counter and the one message on show.
 */
public final class GameScreen {
   /** Frames drawn so far. Blinking effects read it. */
   public static int frameCount;
   /** The message on show, or null. */
   public static String message;
   private static Callback onDismiss;

   /**
    * Shows the text until dismissMessage is called, which then runs the callback (may be null).
    */
   public static void showMessage(String text, Callback cb) {
      message = text;
      onDismiss = cb;
   }

   /**
    * Hides the message and runs its callback once.
    */
   public static void dismissMessage() {
      // The callback is taken and both fields are cleared before it runs. A callback that calls
      // showMessage therefore keeps its new message, and a repeat dismiss runs nothing.
      Callback cb = onDismiss;
      message = null;
      onDismiss = null;
      if(cb != null) {
         cb.run();
      }
   }
}
