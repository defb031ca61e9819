/*
 * An Action that ignores its constructor argument and has an empty execute.
 */
package bpot.ui;

final class NoOpAction implements Action {


   NoOpAction(TeamLoginScreen loginScreen) {
	  
   }

   public final void execute() {
   }
}
