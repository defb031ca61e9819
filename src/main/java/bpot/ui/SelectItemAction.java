/*
 * Sends a room-remove packet for the stored index, closes the current tab, and selects the tab
 * registered under the stored key.
 */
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

    public final void execute() {
        PacketSender.sendRoomRemove(this.index);
        this.screen.engine.removeTab(this.screen.engine.currentTab());
        // The tab found by key is cast to ChatScreen, so key must name a chat tab.
        this.screen.engine.selectTabItem((ChatScreen)this.screen.engine.getTab(this.key));
    }
}
