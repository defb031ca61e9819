/*
 * Presses one pixel inside the top-left corner of the login screen's selected widget, so a key
 * press acts like a touch on it.
 */
package bpot.ui;

final class CursorAdvanceAction
implements Action {
    private LoginScreen state;

    CursorAdvanceAction(LoginScreen loginScreen) {
        this.state = loginScreen;
    }

    public final void execute() {
        Widget item = (Widget)this.state.items.elementAt(this.state.selectedIndex);
        this.state.pointerPressed(item.x + 1, item.y + 1);
    }
}
