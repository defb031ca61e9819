/*
 * Presses one pixel inside the top-left corner of the given choice box on its panel, acting as a
 * touch on that box.
 */
package bpot.ui;

final class MoveCursorAction
implements Action {
    private final Panel panel;
    private final ChoiceBox bar;

    MoveCursorAction(TeamLoginScreen teamLoginScreen, Panel panel, ChoiceBox choiceBox) {
        this.panel = panel;
        this.bar = choiceBox;
    }

    public final void execute() {
        this.panel.pointerPressed(this.bar.x + 1, this.bar.y + 1);
    }
}
