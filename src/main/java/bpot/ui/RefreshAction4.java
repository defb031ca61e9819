package bpot.ui;

final class RefreshAction4 implements Action
{
    /**
     * The argument is ignored; executing only opens the smiley grid.
     */
    RefreshAction4(final ChatScreen chatScreen) {
    }

    public final void execute() {
       BuddyScreen.getInstance().showSmileyGrid();
    }
}
