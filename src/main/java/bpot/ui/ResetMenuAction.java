/*
 * Returns the chat screen to its plain layout: auto-scroll on, only the text box then the input
 * field, the input field selected, and the left key reset to Menu.
 */
package bpot.ui;

final class ResetMenuAction implements Action {

   private ChatScreen owner;


   ResetMenuAction(ChatScreen owner) {
	   this.owner = owner;
   }

   public final void execute() {
	   owner.autoScroll = true;
	   owner.items.removeAllElements();
	   owner.addItem(owner.textBox);
	   owner.addItem(owner.inputField);
	   owner.selectItem(owner.inputField);
	   owner.leftKey = new MenuItem("Menu", new ShowMenuAction(owner));
   }
}
