/*
 * Action that turns a choice box's selected index into the static TeamLoginScreen.mode, replacing
 * the previous value on every run.
 */
package bpot.ui;

final class ChoiceListener implements Action {
   private final ChoiceBox options;

   ChoiceListener(TeamLoginScreen owner, ChoiceBox options) {
      this.options = options;
   }

   public final void execute() {
      // Index 0 (Available) gives mode 1; any other index gives mode 2 (Invisible).
      TeamLoginScreen.mode = this.options.index == 0 ? 1 : 2;
   }
}
