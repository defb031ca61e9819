/*
 * Validates the name and group fields, moves the named entry to the new group in the local list,
 * and sends the change as an option packet with the flag true. It then selects the contact or menu
 * tab and closes the form.
 */
package bpot.ui;

final class UpdateBuddyAction implements Action {
    private ContactList list;
    private final InputField nameField;
    private final InputField statusField;
    private final Panel screen;

    UpdateBuddyAction(ContactList list, InputField nameField, InputField groupField, Panel chatScreen) {
        this.list = list;
        this.nameField = nameField;
        this.statusField = groupField;
        this.screen = chatScreen;
    }

    public final void execute() {
        String name = this.nameField.getText().trim().toLowerCase();
        String group = this.statusField.getText().trim();

        // A blank group puts focus back on the group field and sends nothing.
        if (group.equals("")) {
            this.screen.selectItem(this.statusField);
            return;
        }

        // The local move uses the trimmed, lower-cased name, but the packet carries the untrimmed
        // field text.
        this.list.getGroups().moveItem(name, group);
        byte mode = this.list.groupMode ? (byte) 1 : (byte) 0;
        String nameValue = this.nameField.getText();
        String groupValue = this.statusField.getText();
        PacketSender.sendSetOption(mode, nameValue, true, groupValue);
        if (!this.list.groupMode) {
            // Outside group mode the contact panel is selected, and in group mode the menu screen
            // is.
            BuddyScreen.getInstance().selectTabItem(BuddyScreen.getInstance().contactPanel);
        } else {
            BuddyScreen.getInstance().selectTabItem(BuddyScreen.getInstance().menuScreen);
        }

        BuddyScreen.getInstance().removeTab(this.screen);
    }
}
