/*
 * Opens the Yahoo login screen's group editor with empty starting text.
 */
package bpot.ui;

final class ClearTextAction
implements Action {
    private YahooLoginScreen screen;

    ClearTextAction(YahooLoginScreen yahooLoginScreen) {
        this.screen = yahooLoginScreen;
    }

    public final void execute() {
        this.screen.showGroupEditor("");
    }
}
