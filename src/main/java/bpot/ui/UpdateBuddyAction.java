package bpot.ui;

final class UpdateBuddyAction implements Action {
    private ContactList list;
    private final SpeedSetting nameField;
    private final SpeedSetting statusField;
    private final Form screen;

    UpdateBuddyAction(ContactList list, SpeedSetting nameField, SpeedSetting groupField, Form chatScreen) {
        this.list = list;
        this.nameField = nameField;
        this.statusField = groupField;
        this.screen = chatScreen;
    }

    public final void execute() {
        String name = this.nameField.getText().trim().toLowerCase();
        String group = this.statusField.getText().trim();

        // An empty group name, after trimming, refocuses the group field and sends nothing.
        if (group.equals("")) {
            this.screen.selectItem(this.statusField);
            return;
        }

        this.list.getGroups().setName(group);
        byte mode = this.list.groupMode ? (byte) 1 : (byte) 0;
        String nameValue = this.nameField.getText();
        String groupValue = this.statusField.getText();
        // The local rename uses the trimmed text, but the raw field texts are sent.
        Bridge.sendSetOption(mode, nameValue, true, groupValue);
        // Focus returns to the owning panel before this tab is removed.
        if (!this.list.groupMode) {
            Display.getInstance().selectTabItem(Display.getInstance().contactPanel);
        } else {
            Display.getInstance().selectTabItem(Display.getInstance().menuScreen);
        }

        Display.getInstance().removeTab(this.screen);
    }
}
