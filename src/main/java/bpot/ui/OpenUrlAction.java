/*
 * Hands the url to the platform, then ends the MIDlet. If the request throws, the stack trace is
 * printed, notifyDestroyed is skipped and the app keeps running.
 */
package bpot.ui;

final class OpenUrlAction implements Action {

	private final String url;

	OpenUrlAction(ChatProtocol owner, String url) {
		this.url = url;
	}
	public final void execute() {
		try {

           Chat.instance.platformRequest(this.url);
           Chat.instance.notifyDestroyed();
        } catch (Exception e) {
           e.printStackTrace();
        }
	}
}
