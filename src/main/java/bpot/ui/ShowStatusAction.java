/*
 * Builds a create-group form with a labelled name field, a Select centre key and a Menu key that
 * lists Create Group and Close. It then adds the form as a new tab and selects it.
 */
package bpot.ui;

import java.util.Vector;

final class ShowStatusAction implements bpot.ui.Action {
	private TeamLoginScreen owner;

	ShowStatusAction(TeamLoginScreen owner) {
		this.owner = owner;
	}

	@Override
	public void execute() {
		TeamLoginScreen host = this.owner;
		bpot.ui.Panel form = new bpot.ui.Panel();
		form.repaintNeeded = true;
		// Width is screen width minus 30, but above 150 it jumps to 180 and it never drops below
		// 100; a width of 240 gives 210, then 180.
		int fieldWidth = bpot.ui.AppSettings.screenWidth - 30;
		if (fieldWidth > 150) {
			fieldWidth = 180;
		}
		if (fieldWidth < 100) {
			fieldWidth = 100;
		}

		// The subtraction binds before the shift, so the field is centred: (240 - 180) >> 1 = 30.
		int fieldX = bpot.ui.AppSettings.screenWidth - fieldWidth >> 1;
		int y = 0;
		form.title = bpot.ui.LanguageStrings.getCreateGroup();
		bpot.ui.Widget label = new bpot.ui.LabelItem(bpot.ui.LanguageStrings.getGroupName(), fieldX, 10, bpot.ui.BuddyScreen.fontHeight);
		// The field starts one pixel below the label, which sits at y 10.
		y = 10 + (label.height + 1);
		bpot.ui.InputField nameField = new bpot.ui.InputField();
		nameField.setBounds(fieldX, y, fieldWidth, bpot.ui.BuddyScreen.fontHeight + 6);
		nameField.setMaxLength(255);
		form.addItem(label);
		form.addItem(nameField);
		// The name field starts with focus so the user can type at once.
		form.selectItem(nameField);
		form.centerKey = new bpot.ui.MenuItem(bpot.ui.LanguageStrings.getSelect(), new bpot.ui.ScrollPrevAction(host, form));
		Vector menuItems = new Vector();
		menuItems.addElement(new bpot.ui.MenuItem(bpot.ui.LanguageStrings.getCreateGroup(), new bpot.ui.ApplyAndBackAction(host, nameField, form)));
		menuItems.addElement(new bpot.ui.MenuItem(bpot.ui.LanguageStrings.getClose(), new bpot.ui.CloseDialogAction(host, form)));
		form.leftKey = new bpot.ui.MenuItem("Menu", new bpot.ui.ShowListAction(host, menuItems));
		// The tab is added before it is selected.
		bpot.ui.BuddyScreen.getInstance().addTab(form);
		bpot.ui.BuddyScreen.getInstance().selectTabItem(form);
	}
}
