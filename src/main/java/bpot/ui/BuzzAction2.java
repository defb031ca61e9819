package bpot.ui;

final class BuzzAction2 implements Action
{
    private ChatScreen screen;
    private final int index;

    BuzzAction2(ChatScreen screen, final int idx) {
        this.screen = screen;
        this.index = idx;
    }

    /**
     * Echoes BUZZ! locally and vibrates, then sends it as a room note. Scrolling comes last so the
     * new line is in view.
     */
    public final void execute() {
        this.screen.textBox.addLine(this.screen.engine.currentTab.caption, "BUZZ!", 0);
        BuddyScreen.getInstance().vibrate2();
        Bridge.sendRoomNote(this.index, "BUZZ!");
        this.screen.textBox.scrollToEnd();
    }
}
