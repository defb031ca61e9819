/*
 * Opens the status form of a TeamLoginScreen as a new tab, or switches to a status tab that is
 * already there. The form holds a status text field seeded from TeamLoginScreen.lastError and an
 * Available/Invisible choice seeded from TeamLoginScreen.mode. MenuAction on the left key gets the
 * field, the choice and the panel, and a ChoiceListener is bound to the same choice.
 */
package bpot.ui;

final class ShowTeamStatusFormAction implements Action {
  private TeamLoginScreen host;

  ShowTeamStatusFormAction( TeamLoginScreen screen ) {
    host = screen;
  }

  public final void execute() {
    // If hasDeletedTab finds a tab with the status title, that tab is selected instead of building
    // another panel.
    if(BuddyScreen.getInstance().hasDeletedTab(LanguageStrings.getStatus())) {
      BuddyScreen.getInstance().selectDeletedTab(LanguageStrings.getStatus());
    } else {
      final TeamLoginScreen parent = host;
      final Panel panel = new Panel();
      panel.title = LanguageStrings.getStatus();
      panel.repaintNeeded = true;
      // Width is 180 when screenWidth - 30 exceeds 150, otherwise screenWidth - 30, with a floor
      // of 100. Examples: 240 gives 180 and x = 30; 176 gives 146; 120 gives 100.
      int width = (AppSettings.screenWidth - 30) > 150 ? 180 : (AppSettings.screenWidth - 30);
      if (width < 100) {
        width = 100;
      }
      final int x = (AppSettings.screenWidth - width) >> 1;
      int y = 0;

      // y is raised to 10 inside the call, so the label sits at 10 and y already holds 10 for the
      // next step.
      final Widget statusMessageLabel = new LabelItem(LanguageStrings.getStatusString(), x, (y += 10), BuddyScreen.fontHeight);
      y += (1 + statusMessageLabel.height);

      final InputField statusMessage = new InputField();
      statusMessage.setBounds(x, y, width, (BuddyScreen.fontHeight+6));
      // Text is capped at 255 characters.
      statusMessage.setMaxLength( 255 );
      statusMessage.setText(TeamLoginScreen.lastError);
      // 10 px gap under the field before the mode label, wider than the 1 px under each label.
      y += (10 + statusMessage.height);

      final Widget modeLabel = new LabelItem(LanguageStrings.getStatus(), x, y, BuddyScreen.fontHeight);
      y += (1 + modeLabel.height);

      // The choice is as wide and high as the text field, so both line up at x.
      final ChoiceBox modeChoice = new ChoiceBox(new String[] {LanguageStrings.getAvailable(), LanguageStrings.getInvisible()}, x, y, width, (BuddyScreen.fontHeight+6));
      // Only mode 1 maps to Available (index 0); every other mode shows Invisible.
      modeChoice.index = ((TeamLoginScreen.mode == 1) ? 0 : 1);
      modeChoice.listener = new ChoiceListener(parent, modeChoice);
      panel.addItem(statusMessageLabel);
      panel.addItem(statusMessage);
      panel.addItem(modeLabel);
      panel.addItem(modeChoice);
      // Focus starts on the status text field.
      panel.selectItem(statusMessage);
      // The left key's label is the literal Menu, not a language string.
      panel.leftKey = new MenuItem("Menu", new MenuAction(parent, statusMessage, modeChoice , panel));
      panel.centerKey = new MenuItem(LanguageStrings.getSelect(), new TeamStatusSelectKeyAction(parent, panel));
      // Added and then selected as the last tab, so the form shows at once.
      BuddyScreen.getInstance().addTab(panel);
      BuddyScreen.getInstance().selectLastTab();
    }
  }
}
