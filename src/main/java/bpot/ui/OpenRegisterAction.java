/*
 * For a selected type 0 row, builds a panel for moving that nick to another group. It stores the
 * nick in the owner's selectedId and locks the owner. The panel shows a nick label, a group label
 * and a choice box preset to the last group name. The panel is added and selected as the newest
 * tab. OK runs SaveProfileAction with the choice and panel, Close runs ShowPanelAction, and the
 * centre key runs MoveCursorAction.
 */
package bpot.ui;

final class OpenRegisterAction implements Action {
   private TeamLoginScreen owner;

   OpenRegisterAction(TeamLoginScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      if (this.owner.controller.getSelected().type == 0) {
         TeamLoginScreen screen;
         (screen = this.owner).selectedId = screen.controller.getSelected().url;
         screen.locked = true;
         final Panel panel;
         (panel = new Panel()).title = LanguageStrings.getChangeName();
         panel.repaintNeeded = true;
         int width;
         // Screen width minus 30, where anything above 150 jumps to 180 and anything below 100 is
         // raised to 100: a 176 pixel screen gives 146, a 240 one 180.
         if ((width = AppSettings.screenWidth - 30) > 150) {
            width = 180;
         }

         if (width < 100) {
            width = 100;
         }

         // Centred: (240 - 180) / 2 = 30.
         int left = AppSettings.screenWidth - width >> 1;
         Widget idLabel = new LabelItem(new StringBuffer(String.valueOf(LanguageStrings.getMoveNick())).append(screen.selectedId).toString(), left, 10, BuddyScreen.fontHeight);
         // Widgets are stacked downward, each top advanced by the previous height plus a small
         // gap.
         int top = 10 + (5 + idLabel.height);
         Widget groupLabel = new LabelItem(LanguageStrings.getToGroup(), left, top, BuddyScreen.fontHeight);
         top += 1 + groupLabel.height;
         String lastGroup = screen.controller.findLastGroupName();
         final ChoiceBox groupChoice;
         (groupChoice = new ChoiceBox(screen.controller.getGroupNames(), left, top, width, BuddyScreen.fontHeight + 6)).select(lastGroup);
         panel.addItem(idLabel);
         panel.addItem(groupLabel);
         panel.addItem(groupChoice);
         panel.selectItem(groupChoice);
         panel.leftKey = new MenuItem(LanguageStrings.getOk(), new SaveProfileAction(screen, groupChoice, panel));
         panel.rightKey = new MenuItem(LanguageStrings.getClose(), new ShowPanelAction(screen, panel));
         panel.centerKey = new MenuItem(LanguageStrings.getSelect(), new MoveCursorAction(screen, panel, groupChoice));
         BuddyScreen.getInstance().addTab(panel);
         BuddyScreen.getInstance().selectLastTab();
      }

   }
}
