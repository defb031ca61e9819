/*
 * Opens a two-entry menu. OK hands the choice box, field and panel to ReportCommand, which sends
 * the report. Close goes to ResumeCommand, which only leaves the panel's tab.
 */
package bpot.ui;

import java.util.Vector;

final class MenuCommand implements bpot.ui.Action {
    MenuCommand(YahooLoginScreen yahooLoginScreen, ChoiceBox choiceBox, InputField speedSetting, Panel panel) {
        this.owner = yahooLoginScreen;
        this.options = choiceBox;
        this.titleWidget = speedSetting;
        this.cursor = panel;
    }

    public final void execute() {
        Vector vector = new Vector();
        vector.addElement(new MenuItem(LanguageStrings.getOk(), new ReportCommand(this, this.options, this.titleWidget, this.cursor)));
        vector.addElement(new MenuItem(LanguageStrings.getClose(), new ResumeCommand(this, this.cursor)));
        BuddyScreen.getInstance().showMenu(vector, 0);
    }

    /**
     * Package-visible so that ReportCommand can reach the owning login screen's buddyList.
     */
    final YahooLoginScreen owner;
    private final ChoiceBox options;
    private final InputField titleWidget;
    private final Panel cursor;
}
