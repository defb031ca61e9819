package bpot.ui;

import java.util.Vector;

 final class ShowMenuCommand2 implements Action {
 	ShowMenuCommand2(LoginScreen2 loginscreen2, Vector vector) {
 		items = vector;
 	}

    public final void execute() {
        // Reuses the list given at construction on every call.
        BuddyScreen.getInstance().showMenu(items, 0);
    }

    private final Vector items;
 }
