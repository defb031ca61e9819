package bpot.ui;

/**
 * Taps the selected widget one pixel inside its corner.
 */
final class AdvanceCursorAction
implements Action {
    private LoginScreen2 state;

    AdvanceCursorAction(LoginScreen2 loginScreen2) {
        this.state = loginScreen2;
    }

    public final void execute() {
        Widget item = (Widget)this.state.items.elementAt(this.state.selectedIndex);
        this.state.pointerPressed(item.x + 1, item.y + 1);
    }
}
