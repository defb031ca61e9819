/*
 * Reads the name and group fields of a form, sends them as an option packet with the flag false,
 * and closes the form's tab.
 */
package bpot.ui;

final class SaveBuddyAction implements Action {
    private ContactList list;
    private final InputField nameField;
    private final InputField statusField;
    private final Panel screen;

    SaveBuddyAction(ContactList list, InputField nameField, InputField groupField, Panel chatScreen) {
        this.list = list;
        this.nameField = nameField;
        this.statusField = groupField;
        this.screen = chatScreen;
    }

    public final void execute() {
        // The mode byte is 1 in group mode and 0 otherwise.
        byte mode = this.list.groupMode ? (byte) 1 : (byte) 0;
        String name = this.nameField.getText();
        String group = this.statusField.getText();
        // The raw field text is sent, without trimming or checks for an empty value.
        PacketSender.sendSetOption(mode, name, false, group);
        BuddyScreen.getInstance().removeTab(this.screen);
    }
}
