/*
 * Centre key of the rename form from ProfileAction. It goes through Panel.pointerPressed, so the
 * field is selected and gets its press and tap handling as on a touch.
 */
package bpot.ui;

/**
 * Taps the panel just inside the text field's corner, moving focus to it.
 */
final class TeamRenameGroupSelectKeyAction
implements Action {
    private final Panel panel;
    private final InputField bar;

    TeamRenameGroupSelectKeyAction(TeamLoginScreen teamLoginScreen, Panel panel, InputField inputField) {
        this.panel = panel;
        this.bar = inputField;
    }

    public final void execute() {
        this.panel.pointerPressed(this.bar.x + 1, this.bar.y + 1);
    }
}
