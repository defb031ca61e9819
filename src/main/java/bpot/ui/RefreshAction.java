/*
 * Closes whichever tab is current in the board's app, which need not be the board itself.
 */
package bpot.ui;

final class RefreshAction implements Action {

   private BuddyChatScreen board;


   RefreshAction(BuddyChatScreen board) {
      this.board = board;
   }

   public final void execute() {
      this.board.app.removeTab(this.board.app.currentTab());
   }
}
