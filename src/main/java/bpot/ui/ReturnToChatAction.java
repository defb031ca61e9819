/*
 * Calls Chat.clearFlag; the constructor argument is ignored.
 */
package bpot.ui;

final class ReturnToChatAction implements Action {

   ReturnToChatAction(SaveAndReturnAction saveAction) {
 
   }

   public final void execute() {
   
      Chat.clearFlag();
   
   }
}
