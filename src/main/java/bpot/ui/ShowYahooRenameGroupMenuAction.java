/*
 * Left-key action of the buddy-info rename form in YahooLoginScreen; it shows that form's OK and
 * Close items as a popup with 0.
 */
package bpot.ui;

import java.util.Vector;

 final class ShowYahooRenameGroupMenuAction implements Action {
 	ShowYahooRenameGroupMenuAction(YahooLoginScreen yahooLoginScreen, Vector vector) {
 		items = vector;
 	}

    public final void execute() {
        // Reuses the list given at construction on every call.
        BuddyScreen.getInstance().showMenu(items, 0);
    }

    private final Vector items;
 }
