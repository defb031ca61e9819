/*
 * Looks up the group id for the item's url, sends a request-user packet with it, stores the url as
 * the owner's note, and shows a please-wait message.
 */
package bpot.ui;

final class SetProfileLevelAction implements Action
{
    private JoinRoomAction panel;
    private final MessageInfo item;

    SetProfileLevelAction(final JoinRoomAction panel, final MessageInfo item) {
        this.panel = panel;
        this.item  = item;
    }

    public final void execute() {
        PacketSender.sendRequestUser(BuddyScreen.getInstance().groupIdByName(this.item.url));
        final JoinRoomAction panel = this.panel;
        panel.owner.note = this.item.url;
        BuddyScreen.INSTANCE.showMessage(LanguageStrings.getPleaseWait());
    }
}
