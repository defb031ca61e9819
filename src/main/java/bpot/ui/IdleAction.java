/*
 * An Action that ignores its constructor argument and does nothing when executed.
 */
package bpot.ui;

final class IdleAction implements Action {


   IdleAction(TeamLoginScreen loginScreen) {
	
   }

   public final void execute() {
   }
}
