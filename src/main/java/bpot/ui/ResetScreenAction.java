/*
 * Turns the chat screen into a contact picker: it clears the screen's items, shows a contact list,
 * and sets soft keys for inviting contacts or going back.
 */
package bpot.ui;

final class ResetScreenAction implements Action
{
    private ChatScreen screen;

    ResetScreenAction(final ChatScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        final ChatScreen screen = this.screen;
        screen.autoScroll = false;
        final ChatScreen screen2 = screen;
        screen2.items.removeAllElements();
        screen.list = new ContactList(1, 1, Panel.panelWidth - 3, Panel.panelHeight - 3 - BuddyScreen.footerHeight, false);
        // The list shown is the contact panel's own controller, so clearing its rows and owner
        // here changes the object that panel uses.
        screen.list = BuddyScreen.getInstance().contactPanel.controller;
        screen.list.rows = null;
        screen.list.owner = null;
        screen.addItem(screen.list);
        screen.selectItem(screen.list);
        screen.list.rebuildItems();
        screen.leftKey = new MenuItem(LanguageStrings.getInviteContacts(), new RoomInvitePromptAction(screen));
        screen.centerKey = null;
        screen.rightKey = new MenuItem(LanguageStrings.getBack(), new ResetMenuAction(screen));
    }
}
