/*
 * Passes a game's wapUrl to the MIDlet's platformRequest. Only the GameInfo is kept from the
 * constructor arguments.
 */
package bpot.ui;

final class OpenGameWapAction implements Action {
   private final GameInfo item;

   OpenGameWapAction(final ContactMenuAction parent, final GameInfo item) {
      this.item = item;
   }

   public final void execute() {
      try {
         // Errors from the platform request are only printed.
         Chat.instance.platformRequest(this.item.wapUrl);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
