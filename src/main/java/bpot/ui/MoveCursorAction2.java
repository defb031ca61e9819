package bpot.ui;

/**
 * Taps the panel just inside the chat box's corner, moving focus to it.
 */
final class MoveCursorAction2
implements Action {
    private final Panel panel;
    private final ChatScreen2 bar;

    MoveCursorAction2(TeamLoginScreen teamLoginScreen, Panel panel, ChatScreen2 chatScreen2) {
        this.panel = panel;
        this.bar = chatScreen2;
    }

    public final void execute() {
        this.panel.pointerPressed(this.bar.x + 1, this.bar.y + 1);
    }
}
