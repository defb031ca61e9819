/*
 * Hands the portal address to the platform, then ends the MIDlet. If either call throws, the trace
 * is printed and the app keeps running.
 */
package bpot.ui;

final class OpenWebsiteAction
implements Action {
    OpenWebsiteAction(AboutScreen aboutScreen) {
    }

    public final void execute() {
        try {
            Chat.instance.platformRequest("http://wap.portal.example/");
            Chat.instance.notifyDestroyed();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
