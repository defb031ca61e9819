/*
 * Asks the platform to open the url fixed at construction. The ContactList argument is not kept.
 */
package bpot.ui;

final class OpenStatusLinkAction implements Action {

	private final String url;

	OpenStatusLinkAction(ContactList buddyList, String url) {
		this.url = url;
	}

	@Override
	public final void execute() {
		try {
			// Failures, such as ConnectionNotFoundException, are only printed.
			Chat.instance.platformRequest(this.url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
