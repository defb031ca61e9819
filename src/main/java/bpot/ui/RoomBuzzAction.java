/*
 * Sends a buzz to one room, fixed by the index given at construction, and echoes it in the chat
 * screen's text box.
 */
package bpot.ui;

final class RoomBuzzAction implements Action
{
    private ChatScreen screen;
    private final int index;

    RoomBuzzAction(ChatScreen screen, final int idx) {
        this.screen = screen;
        this.index = idx;
    }

    /**
     * Echoes BUZZ! locally and vibrates, then sends it as a room note. Scrolling comes last so the
     * new line is in view.
     */
    public final void execute() {
        // The echo line is labelled with the title of the engine's current tab.
        this.screen.textBox.appendChatLine(this.screen.engine.currentTab().title, "BUZZ!", 0);
        BuddyScreen.getInstance().vibrate();
        PacketSender.sendRoomNote(this.index, "BUZZ!");
        this.screen.textBox.scrollToEnd();
    }
}
