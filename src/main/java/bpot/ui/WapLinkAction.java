/*
 * Asks Chat.instance to open the stored url through platformRequest; the constructor's first
 * argument is not kept, and failures are only printed.
 */
package bpot.ui;

final class WapLinkAction implements Action
{
    private final String url;

    WapLinkAction(final RoomGameDownloadAction roomGameDownloadAction, final String url) {
        this.url = url;
    }

    public final void execute() {
        try {
            Chat.instance.platformRequest(this.url);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
