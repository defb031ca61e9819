/*
 * Draws text in a small italic system font, always anchored at its top-left corner.
 */
package bpot.ui;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class FontHelper {
    /**
     * The arguments are face 0 (system), style 2 (italic) and size 8 (small), the MIDP Font
     * constants.
     */
    private static Font font = Font.getFont(0, 2, 8);

    public static void drawText(Graphics graphics, String text, int x, int y, int align) {
        graphics.setFont(font);
        graphics.drawString(text, x, y, 20);
    }

    /**
     * Restores that same font.
     */
    public static void cleanup() {
        font = Font.getFont(0, 2, 8);
    }
}
