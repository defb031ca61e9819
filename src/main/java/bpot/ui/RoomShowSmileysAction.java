/*
 * Opens BuddyScreen's shared smiley grid and keeps no state.
 */
package bpot.ui;

final class RoomShowSmileysAction implements Action
{
    /**
     * The argument is ignored; executing only opens the smiley grid.
     */
    RoomShowSmileysAction(final ChatScreen chatScreen) {
    }

    public final void execute() {
       BuddyScreen.getInstance().showSmileyGrid();
    }
}
