/*
 * Turns a key press into a touch: it presses a point one pixel inside the top-left corner of the
 * widget currently selected on the Yahoo login screen.
 */
package bpot.ui;

final class AdvanceCursorAction
implements Action {
    private YahooLoginScreen state;

    AdvanceCursorAction(YahooLoginScreen yahooLoginScreen) {
        this.state = yahooLoginScreen;
    }

    public final void execute() {
        Widget item = (Widget)this.state.items.elementAt(this.state.selectedIndex);
        this.state.pointerPressed(item.x + 1, item.y + 1);
    }
}
