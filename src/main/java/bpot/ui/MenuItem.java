package bpot.ui;

/**
 * Menu item for context menus and softkey menus.
 * Each menu item has a label and an action to perform when selected.
 */
public final class MenuItem {

    // BuddyScreen label for this menu item
    public String label;

    // Action to execute when selected
    public Action action;

    //=========================================================================
    // Constructor
    //=========================================================================
    public MenuItem(String label, Action action) {
        // The action may be null, as in the chat screen's center key. Callers must allow for that.
        this.label = label;
        this.action = action;
    }
}
