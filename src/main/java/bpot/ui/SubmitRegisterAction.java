/*
 * Reads the main menu's profile form, sends a heartbeat and then a profile packet, and always
 * closes the main menu tab and returns to the first tab, even when sending throws.
 */
package bpot.ui;

final class SubmitRegisterAction implements Action
{
    private MainMenu menu;

    SubmitRegisterAction(final MainMenu menu) {
        this.menu = menu;
    }

    public final void execute() {
        final MainMenu menu = this.menu;
        try {
            if (BuddyScreen.unusedCounter != 0) {
                BuddyScreen.unusedCounter = 1;
            }
            PacketSender.sendHeartbeat();
            // active is true only when the selected list entry is exactly "Nam".
            if ( menu.menuList.getSelected().equals("Nam")) {
              menu.active = true;
            } else {
              menu.active = false;
            }
            menu.closing = true;
            short field;
            // An empty footer field sends 0; text that is not a number or lies outside the short
            // range, such as "40000", throws NumberFormatException, which is caught below, so no
            // profile packet is sent.
            if (menu.footerWidget.getText().equals("")) {
              field = 0;
            } else {
             field = Short.parseShort(menu.footerWidget.getText());
            }
            PacketSender.sendProfile( menu.closing, 
                                menu.headerWidget.getText(), field, menu.active,
                                (short)0 );
        } catch (Exception exec) {
            exec.printStackTrace();
        }
        BuddyScreen.getInstance().removeTab(BuddyScreen.getInstance().mainMenu);
        BuddyScreen.getInstance().selectFirstTab();
    }
}
