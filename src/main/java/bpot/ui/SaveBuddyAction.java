package bpot.ui;

final class SaveBuddyAction implements Action {
    private ContactList list;
    private final SpeedSetting nameField;
    private final SpeedSetting statusField;
    private final Form screen;

    SaveBuddyAction(ContactList list, SpeedSetting nameField, SpeedSetting groupField, Form chatScreen) {
        this.list = list;
        this.nameField = nameField;
        this.statusField = groupField;
        this.screen = chatScreen;
    }

    public final void execute() {
        byte mode = this.list.groupMode ? (byte) 1 : (byte) 0;
        String name = this.nameField.getText();
        String group = this.statusField.getText();
        // Fields are sent untrimmed. The flag is false here and true in UpdateBuddyAction. The
        // byte is 1 in group mode.
        Bridge.sendSetOption(mode, name, false, group);
        Display.getInstance().removeTab(this.screen);
    }
}
