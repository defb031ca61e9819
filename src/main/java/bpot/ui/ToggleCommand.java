/*
 * Action that flips the owning chat screen's showLogo flag each time it runs.
 */
package bpot.ui;

final class ToggleCommand implements Action {

    private BuddyChatScreen owner;

    ToggleCommand(BuddyChatScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        owner.showLogo = !owner.showLogo;
    }
}
