/*
 * Opens the settings tab, or brings back a closed tab with the same title. It stacks three
 * label-and-choice pairs down a centred column and fills each choice from the current theme,
 * language and typing speed. It then adds the panel as the last tab and selects it. The theme box
 * applies itself through its listener, while the language and speed boxes are read later by the
 * Menu key's action.
 */
package bpot.ui;

final class BuildSettingsAction
implements Action {
    private TeamLoginScreen form;

    BuildSettingsAction(TeamLoginScreen teamLoginScreen) {
        this.form = teamLoginScreen;
    }

    public final void execute() {
        // A closed settings tab is reselected instead of building a second one.
        if (BuddyScreen.getInstance().hasDeletedTab(LanguageStrings.getSetting())) {
            BuddyScreen.getInstance().selectDeletedTab(LanguageStrings.getSetting());
            return;
        }
        TeamLoginScreen teamLoginScreen = this.form;
        teamLoginScreen.ready = false;
        Panel panel = new Panel();
        panel.title = LanguageStrings.getSetting();
        panel.repaintNeeded = true;
        panel.locked = true;
        // Column width is the screen width less 30, then clamped. A 240 px screen gives 210, which
        // is past 150 and so becomes 200. A 176 px screen keeps 146, and anything below 100 is
        // raised to 100.
        int width = AppSettings.screenWidth - 30;
        if (width > 150) {
            width = 200;
        }
        if (width < 100) {
            width = 100;
        }
        // Centres the column; the subtraction binds before the shift, so a 240 px screen and a
        // width of 200 give left 20.
        int left = AppSettings.screenWidth - width >> 1;
        int offset = 0;
        int top = 40;
        Widget colorLabel = new LabelItem(LanguageStrings.getColorSelection(), left, top, BuddyScreen.fontHeight);
        // Each widget starts one pixel below the bottom edge of the one before it.
        top += 1 + colorLabel.height;
        ChoiceBox choiceBox = new ChoiceBox(new String[]{LanguageStrings.getGray(), LanguageStrings.getOrange(), LanguageStrings.getPink(), LanguageStrings.getViolet(), LanguageStrings.getBlue()}, left, top, width, BuddyScreen.fontHeight + 6);
        choiceBox.index = Chat.theme;
        // The theme is applied through this listener, so SettingsMenuAction does not take this
        // box.
        choiceBox.listener = new ThemeCycleAction(teamLoginScreen, choiceBox);
        top += 1 + choiceBox.height;
        Widget languageLabel = new LabelItem(LanguageStrings.getLanguageSelection(), left, top, BuddyScreen.fontHeight);
        ChoiceBox languageChoice = new ChoiceBox(new String[]{LanguageStrings.getEnglish(), LanguageStrings.getVietnameseUnsigned(), LanguageStrings.getVietnamese()}, left, top += 1 + languageLabel.height, width, BuddyScreen.fontHeight + 6);
        top += 1 + languageChoice.height;
        languageChoice.index = LanguageStrings.languageIndex;
        languageChoice.listener = new NoOpAction(teamLoginScreen);
        Widget speedLabel = new LabelItem(LanguageStrings.getKeypressSpeed(), left, top, BuddyScreen.fontHeight);
        ChoiceBox speedChoice = new ChoiceBox(new String[]{"1", "2", "3", "4", "5", "6", "7"}, left, top += 1 + speedLabel.height, width, BuddyScreen.fontHeight + 6);
        // A stored -1 means no speed has been saved yet, so speed 3 is the default.
        if (Storage.readInt("typespeed") == -1) {
            InputField.typeSpeed = 3;
        } else {
            InputField.typeSpeed = Storage.readInt("typespeed");
        }
        // Speeds 1 to 7 map to choice indexes 0 to 6.
        speedChoice.index = InputField.typeSpeed - 1;
        speedChoice.listener = new IdleAction(teamLoginScreen);
        panel.addItem(colorLabel);
        panel.addItem(choiceBox);
        panel.addItem(languageLabel);
        panel.addItem(languageChoice);
        panel.addItem(speedLabel);
        panel.addItem(speedChoice);
        panel.selectItem(choiceBox);
        // The panel is added before selectLastTab, so the new tab is the one that gets selected.
        BuddyScreen.getInstance().addTab(panel);
        BuddyScreen.getInstance().selectLastTab();
        // There is no right key; the centre key scrolls to the next item, and the left key opens
        // the settings menu with the language and speed boxes.
        panel.rightKey = null;
        panel.centerKey = new MenuItem(LanguageStrings.getSelect(), new ScrollNextAction(teamLoginScreen, panel));
        panel.leftKey = new MenuItem("Menu", new SettingsMenuAction(teamLoginScreen, languageChoice, speedChoice, panel));
    }
}
