/*
 * Sends a status packet with the item's url and a zero flag, stores that url as the owner's note,
 * and shows a please-wait message.
 */
package bpot.ui;

final class SetProfileFlagAction implements Action
{
    private JoinRoomAction panel;
    private final MessageInfo item;

    SetProfileFlagAction(final JoinRoomAction panel, final MessageInfo item) {
        this.panel = panel;
        this.item  = item;
    }

    public final void execute() {
        PacketSender.sendStatus(this.item.url, (byte)0);
        final JoinRoomAction panel = this.panel;
        panel.owner.note = this.item.url;
        BuddyScreen.INSTANCE.showMessage(LanguageStrings.getPleaseWait());
    }
}
