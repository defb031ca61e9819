/*
 * A tab that shows the contact list, with a centred notice when the list has no rows. The notice
 * is wrapped once at construction to the screen width less 50, and paint draws the panel first,
 * then the notice over it. The Menu key offers add-nick, update and close entries, built once
 * here.
 */
package bpot.ui;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ListScreen extends Panel {
    public ContactList list;
    Vector items3;
    private String[] lines;

    public ListScreen() {
        // The notice is wrapped once here, not on every paint.
        this.lines = TextUtil.wrapText(LanguageStrings.getNoOneOnline(), AppSettings.screenWidth - 50);
        this.repaintNeeded = true;
        this.locked = true;
        this.title = LanguageStrings.getMakeFriends();
        // The list fills the panel inside a one-pixel border, less the footer height.
        this.list = new ContactList(1, 1, Panel.panelWidth - 3, Panel.panelHeight - 3 - BuddyScreen.footerHeight, false);
        this.addItem(this.list);
        this.selectItem(this.list);
        this.list.rebuildItems();
        this.items3 = new Vector();
        MenuItem menuItem = new MenuItem(LanguageStrings.getAddNick(), new OpenChatAction(this));
        MenuItem menuItem2 = new MenuItem(LanguageStrings.getUpdate(), new ShowPageAction(this));
        MenuItem menuItem3 = new MenuItem(LanguageStrings.getClose(), new LogoutAction(this));
        this.leftKey = new MenuItem("Menu", new ListScreenMenuAction(this, menuItem, menuItem2, menuItem3));
    }

    public final void paint(Graphics graphics) {
        super.paint(graphics);
        if (this.list.rows.size() == 0 || this.list.rows == null) {
            int line = 0;
            while (line < this.lines.length) {
                // Lines are 18 px apart, and the block is shifted up by half its height: two lines
                // on a 320 px screen start at y 142 and 160.
                TextUtil.drawText(graphics, this.lines[line], AppSettings.screenWidth >> 1, (AppSettings.screenHeight >> 1) + line * 18 - this.lines.length * 9, 1);
                ++line;
            }
            return;
        }
    }
}
