package bpot.ui;

import java.util.Vector;

final class MenuCommand implements bpot.ui.Action {
    MenuCommand(LoginScreen2 loginScreen2, ChoiceBox choiceBox, ChatScreen2 speedSetting, Panel panel) {
        this.owner = loginScreen2;
        this.options = choiceBox;
        this.titleWidget = speedSetting;
        this.cursor = panel;
    }

    /**
     * Builds a fresh two-entry menu on every call: OK reports the status and Close only removes
     * the panel.
     */
    public final void execute() {
        Vector vector = new Vector();
        vector.addElement(new MenuItem(LanguageStrings.getOk(), new ReportCommand(this, this.options, this.titleWidget, this.cursor)));
        vector.addElement(new MenuItem(LanguageStrings.getClose(), new ResumeCommand(this, this.cursor)));
        BuddyScreen.getInstance().showMenu(vector, 0);
    }

    /**
     * Package-visible because ReportCommand reads owner.cursor.
     */
    final LoginScreen2 owner;
    private final ChoiceBox options;
    private final ChatScreen2 titleWidget;
    private final Panel cursor;
}
