/*
 * Action that asks the platform, through Chat.instance, to open the address given at construction.
 */
package bpot.ui;

final class OpenUrlCommand implements Action {

    private final String target;

    OpenUrlCommand(ContactMenuCommand host, String address) {
        this.target = address;
    }

    public final void execute() {
        try {
            Chat.instance.platformRequest(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
