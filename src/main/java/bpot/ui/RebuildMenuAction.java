/*
 * Rebuilds the team login form's main menu on each press and shows it from the first entry. The
 * shared entries vector is emptied first, so repeated presses never pile up items. Items 1, 3, 4
 * and 5 always appear; item 2 appears only when the list has rows.
 */
package bpot.ui;

final class RebuildMenuAction
implements Action {
    private TeamLoginScreen form;
    private final MenuItem item1;
    private final MenuItem item2;
    private final MenuItem item3;
    private final MenuItem item4;
    private final MenuItem item5;
    private final MenuItem item6;

    RebuildMenuAction(TeamLoginScreen teamLoginScreen, MenuItem menuItem, MenuItem menuItem2, MenuItem menuItem3, MenuItem menuItem4, MenuItem menuItem5, MenuItem menuItem6) {
        this.form = teamLoginScreen;
        this.item1 = menuItem;
        this.item2 = menuItem2;
        this.item3 = menuItem3;
        this.item4 = menuItem4;
        this.item5 = menuItem5;
        this.item6 = menuItem6;
    }

    public final void execute() {
        // With no row list yet, no menu is shown at all.
        if (this.form.controller.rows == null) return;
        {
            this.form.entries.removeAllElements();
            this.form.entries.addElement(this.item1);
            if (this.form.controller.rows.size() != 0) {
                // With zero rows and no games, the menu has four entries.
                this.form.entries.addElement(this.item2);
            }
            this.form.entries.addElement(this.item3);
            this.form.entries.addElement(this.item4);
            this.form.entries.addElement(this.item5);
            if (BuddyScreen.getInstance().games != null) {
                // Item 6 appears only once the server has sent its games.
                this.form.entries.addElement(this.item6);
            }
            BuddyScreen.INSTANCE.showMenu(this.form.entries, 0);
            return;
        }
    }
}
