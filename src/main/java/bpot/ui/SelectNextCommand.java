/*
 * Action that activates the panel's currently selected widget by simulating a pointer press on it.
 */
package bpot.ui;

final class SelectNextCommand implements Action {

    private final Panel panel;

    SelectNextCommand(TeamLoginScreen host, Panel panel) {
        this.panel = panel;
    }

    public final void execute() {
        Widget target = (Widget) panel.items.elementAt(panel.selectedIndex);
        // The press falls one pixel inside the widget's top-left corner rather than on its edge.
        panel.pointerPressed(target.x + 1, target.y + 1);
    }
}
