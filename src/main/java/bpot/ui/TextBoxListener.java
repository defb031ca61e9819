/*
 * Handles commands from a native TextBox that edits an InputField. The OK command copies the typed
 * text into the field, and every command then switches the display back to InputField's shared
 * canvas.
 */
package bpot.ui;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

final class TextBoxListener implements CommandListener {

    private InputField owner;
    private final TextBox textBox;

    TextBoxListener(InputField owner, TextBox textBox) {
        this.owner = owner;
        this.textBox = textBox;
    }

    public final void commandAction(Command command, Displayable displayable) {
        // Commands are matched by label text, so only a command labelled with the localized OK
        // string saves the text; any other discards the edit.
        if (command.getLabel().equals(LanguageStrings.getOk())) {
            owner.setValue(textBox.getString());
        }
        // Runs for every command, and full-screen mode is set again after the switch.
        Display.getDisplay(InputField.canvasId).setCurrent(InputField.canvas);
        ((Canvas) InputField.canvas).setFullScreenMode(true);
    }
}
