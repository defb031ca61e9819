package bpot.ui;

final class SelectItemAction implements Action
{
    private ChatScreen screen;
    private final int index;
    private final String key;

    SelectItemAction(final ChatScreen screen, final int index, final String key) {
        this.screen = screen;
        this.index = index;
        this.key = key;
    }

    /**
     * currentTab is closed before openTab runs, so the tab closed is the one that was current at
     * entry.
     */
    public final void execute() {
        Bridge.sendRoomRemove(this.index);
        this.screen.engine.closeTab(this.screen.engine.currentTab);
        this.screen.engine.openTab((ChatScreen)this.screen.engine.findFriend(this.key));
    }
}
