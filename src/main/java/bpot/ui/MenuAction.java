/*
 * Builds the popup for a status form. A ChoiceBox picks the mode and an InputField holds the text.
 * OK stores both in TeamLoginScreen's static fields and sends them through PacketSender.sendAction
 * under contact id 0. It then selects the first tab and removes the form panel. Close hands the
 * owner and panel to CloseDialogAction.
 */
package bpot.ui;

import java.util.Vector;

final class MenuAction implements Action {
   private final TeamLoginScreen owner;
   private final InputField message;
   private final ChoiceBox options;
   private final Panel panel;

   MenuAction(TeamLoginScreen owner, InputField message, ChoiceBox options, Panel panel) {
      this.owner = owner;
      this.message = message;
      this.options = options;
      this.panel = panel;
   }

   /**
    * Builds a fresh two-entry menu on every call: OK sends the status (no separate OK class
    * exists for tab 0, hence the inner class) and Close only removes the panel.
    */
   public final void execute() {
      Vector vector = new Vector();
      vector.addElement(new MenuItem(LanguageStrings.getOk(), new Action() {
         public void execute() {
            // The last status and message are kept on TeamLoginScreen for the next form.
            TeamLoginScreen.mode = MenuAction.this.options.index == 0 ? 1 : 2;
            // The text is trimmed, so an all-space entry is stored and sent as an empty string.
            TeamLoginScreen.lastError = MenuAction.this.message.getText().trim();
            PacketSender.sendAction((byte)0, (byte)TeamLoginScreen.mode, TeamLoginScreen.lastError);
            BuddyScreen.getInstance().selectFirstTab();
            BuddyScreen.getInstance().removeTab(MenuAction.this.panel);
         }
      }));
      vector.addElement(new MenuItem(LanguageStrings.getClose(), new CloseDialogAction(this.owner, this.panel)));
      BuddyScreen.getInstance().showMenu(vector, 0);
   }
}
