package bpot.ui;

import java.util.Vector;

/**
 * Builds a create-group form in a new tab.
 */
final class ShowStatusAction implements bpot.ui.Action {
	private Host owner;

	ShowStatusAction(Host owner) {
		this.owner = owner;
	}

	@Override
	public void execute() {
		Host host = this.owner;
		bpot.ui.Form form = new bpot.ui.Form();
		form.repaintNeeded = true;
		// Clamped to 100..150 or exactly 180, as on the login screen.
		int fieldWidth = bpot.ui.ScreenSize.width - 30;
		if (fieldWidth > 150) {
			fieldWidth = 180;
		}
		if (fieldWidth < 100) {
			fieldWidth = 100;
		}

		// Minus binds tighter than the shift, so this is (width - fieldWidth) / 2.
		int fieldX = bpot.ui.ScreenSize.width - fieldWidth >> 1;
		int y = 0;
		form.title = bpot.ui.LanguageStrings.getCreateGroup();
		bpot.ui.Widget label = new bpot.ui.LabelItem(bpot.ui.LanguageStrings.getGroupName(), fieldX, 10, bpot.ui.Display.fontHeight);
		y = 10 + (label.height + 1);
		bpot.ui.SpeedSetting nameField = new bpot.ui.SpeedSetting();
		nameField.setBounds(fieldX, y, fieldWidth, bpot.ui.Display.fontHeight + 6);
		nameField.setMaxLength(255);
		form.addItem(label);
		form.addItem(nameField);
		form.selectItem(nameField);
		form.centerKey = new bpot.ui.MenuItem(bpot.ui.LanguageStrings.getSelect(), new bpot.ui.ScrollPrevAction(host, form));
		Vector menuItems = new Vector();
		menuItems.addElement(new bpot.ui.MenuItem(bpot.ui.LanguageStrings.getCreateGroup(), new bpot.ui.ApplyAndBackAction(host, nameField, form)));
		menuItems.addElement(new bpot.ui.MenuItem(bpot.ui.LanguageStrings.getClose(), new bpot.ui.CloseFormAction(host, form)));
		form.leftKey = new bpot.ui.MenuItem("Menu", new bpot.ui.OpenMenuAction(host, menuItems));
		bpot.ui.Display.getInstance().addTab(form);
		bpot.ui.Display.getInstance().selectTabItem(form);
	}
}
