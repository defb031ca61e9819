/*
 * Centre key of a TeamLoginScreen form. It needs a valid selectedIndex, since elementAt throws for
 * -1. The tap goes through pointerPressed, where the last-added widget at that point wins.
 */
package bpot.ui;

/**
 * Taps the selected widget one pixel inside its corner.
 */
final class TeamLoginSelectKeyAction
implements Action {
    private TeamLoginScreen form;

    TeamLoginSelectKeyAction(TeamLoginScreen teamLoginScreen) {
        this.form = teamLoginScreen;
    }

    public final void execute() {
        Widget item = (Widget)this.form.items.elementAt(this.form.selectedIndex);
        this.form.pointerPressed(item.x + 1, item.y + 1);
    }
}
