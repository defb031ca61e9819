package bpot.ui;

import java.util.Vector;

final class ItemMenuAction implements Action {
	private TeamLoginScreen owner;
	private final MenuItem firstItem;
	private final MenuItem secondItem;
	private final MenuItem thirdItem;
	private final MenuItem fourthItem;
	private final MenuItem fifthItem;
	private final MenuItem sixthItem;
	private final MenuItem seventhItem;
	private final MenuItem eighthItem;
	private final MenuItem ninthItem;

	ItemMenuAction(final TeamLoginScreen owner, final MenuItem firstItem,
			final MenuItem secondItem, final MenuItem thirdItem,
			final MenuItem fourthItem, final MenuItem fifthItem,
			final MenuItem sixthItem, final MenuItem seventhItem,
			final MenuItem eighthItem, final MenuItem ninthItem) {
		this.owner = owner;
		this.firstItem = firstItem;
		this.secondItem = secondItem;
		this.thirdItem = thirdItem;
		this.fourthItem = fourthItem;
		this.fifthItem = fifthItem;
		this.sixthItem = sixthItem;
		this.seventhItem = seventhItem;
		this.eighthItem = eighthItem;
		this.ninthItem = ninthItem;
	}

	public final void execute() {
		// No menu appears without a contact list. Buttons 1, 2, 4, 7 and 8 always appear, in this
		// order, also with no row selected. Buttons 3 and 6 appear only for a selected type 1
		// entry, button 5 only for type 0, and button 9 only for type 0 entries whose friend level
		// is not 0.
		if (owner.controller.rows != null) {
			Vector menuItems;
			(menuItems = new Vector()).addElement(this.firstItem);
			menuItems.addElement(this.secondItem);
			if (owner.controller.getSelected() != null
					&& owner.controller.getSelected().type == 1) {
				menuItems.addElement(this.thirdItem);
			}

			menuItems.addElement(this.fourthItem);
			if (owner.controller.getSelected() != null
					&& owner.controller.getSelected().type == 0) {
				menuItems.addElement(this.fifthItem);
			}

			if (owner.controller.getSelected() != null
					&& owner.controller.getSelected().type == 1) {
				menuItems.addElement(this.sixthItem);
			}

			menuItems.addElement(this.seventhItem);
			menuItems.addElement(this.eighthItem);
			if (owner.controller.getSelected() != null
					&& owner.controller.getSelected().type == 0
					&& owner.controller.findFriend(owner.controller.getSelected().url).level != 0) {
				menuItems.addElement(this.ninthItem);
			}

			BuddyScreen.getInstance().showMenu(menuItems, 0);
		}
	}
}
