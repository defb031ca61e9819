/*
 * Acts on the panel's selected item as if it had been tapped.
 */
package bpot.ui;

final class ScrollCursorAction implements Action {
	private final Panel screen;

	ScrollCursorAction(ContactList list, Panel chatScreen) {
		this.screen = chatScreen;
	}

	@Override
	public final void execute() {
		Widget current = (Widget) this.screen.items.elementAt(this.screen.selectedIndex);
		// The press lands one pixel inside the item's top-left corner, so it falls within that
		// widget's bounds.
		this.screen.pointerPressed(current.x + 1, current.y + 1);
	}
}
