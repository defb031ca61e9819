/*
 * Increases the y coordinate by one on the widget that the main menu's selectedIndex points to in
 * its items list.
 */
package bpot.ui;

final class IncrementItemAction implements Action
{
    private MainMenu menu;

    IncrementItemAction(final MainMenu menu) {
        this.menu = menu;
    }

    public final void execute() {
        final MainMenu menu = this.menu;
        final Widget widget = (Widget)menu.items.elementAt(menu.selectedIndex);
        widget.setY(widget.y + 1);
    }
}
