/*
 * Draws and drives a labelled push button: paint fills seven gray bands, puts the right action's
 * label near the centre and outlines it with cornered frames. paintFocus draws the same layout in
 * green. A soft key runs the right action when the widget is attached, or else gives it focus. Key
 * code 16 sets a two-frame press counter that update counts down to zero.
 */
package bpot.ui;

import javax.microedition.lcdui.Graphics;

public final class ShadedButton extends Widget {
    /**
     * Set to 2 by handleKey and lowered by one on each update, never going below zero.
     */
    private int pressFrames;

    @Override
    public final boolean handleKey(int keyCode) {
        // Only code 16 starts the countdown and returns false; every other code returns true and
        // leaves the counter unchanged.
        if (keyCode == 16) {
            this.pressFrames = 2;
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final void onSoftKey(int key) {
        if (this.isAttached()) {
            this.rightAction.action.execute();
        } else {
            Focus.activate(this);
        }
    }

    @Override
    public final void paint(Graphics g) {
        // An attached button draws nothing here.
        if (this.isAttached()) {
            return;
        } else {


            // Seven 2-pixel bands, each width-3 wide, cover y+2 through y+15; the shade darkens to
            // 0xD5D5D5 at y+8 and then lightens again.
            g.setColor(0xF9F9F9);
            g.fillRect(this.x + 2, this.y + 2, this.width - 3, 2);
            g.setColor(0xEFEFEF);
            g.fillRect(this.x + 2, this.y + 4, this.width - 3, 2);

            g.setColor(0xE3E3E3);
            g.fillRect(this.x + 2, this.y + 6, this.width - 3, 2);

            g.setColor(0xD5D5D5);
            g.fillRect(this.x + 2, this.y + 8, this.width - 3, 2);

            g.setColor(0xE1E1E1);
            g.fillRect(this.x + 2, this.y + 10, this.width - 3, 2);

            g.setColor(0xEAEAEA);
            g.fillRect(this.x + 2, this.y + 12, this.width - 3, 2);

            g.setColor(0xF2F2F2);
            g.fillRect(this.x + 2, this.y + 14, this.width - 3, 2);

            // draw the words in the top box
            g.setColor(0x000000);
            // The label x is the midpoint plus 2, so x=10 and width=40 give 32.
            TextRenderer.drawText(g, this.rightAction.label, ((this.x + (this.width >> 1)) + 2), this.y + 4, 1);


            // draw the box
            g.setColor(0xDCDCDC);
            // All four frames start at x+1,y+1 and differ only in size, so the 0xCCCCCC frame,
            // drawn last, wins wherever they overlap.
            drawCorneredFrame(g, this.x + 1, this.y + 1, this.width - 1, this.height - 1);
            g.setColor(0xEFEFEF);
            drawCorneredFrame(g, this.x + 1, this.y + 1, this.width, this.height);
            g.setColor(0xFBFBFB);
            drawCorneredFrame(g, this.x + 1, this.y + 1, this.width + 1, this.height + 1);
            g.setColor(0xCCCCCC);
            drawCorneredFrame(g, this.x + 1, this.y + 1, this.width - 2, this.height - 2);
        }
    }

    @Override
    public final void update() {
        if (pressFrames > 0) {
            pressFrames--;
        }
    }

    /**
     * Covers width+1 by height+1 pixels; the edges stop two pixels short of each corner, and one
     * pixel set diagonally inward closes the gap. For example, width 10 puts the right edge at
     * x+10 and a corner pixel at x+9,y+1.
     */
    public static void drawCorneredFrame(Graphics g, int x, int y, int width,
            int height) {
        width++;
        height++;
        g.fillRect(x + 2, y, width - 4, 1);
        g.fillRect(x + 2, y + height - 1, width - 4, 1);
        g.fillRect(x, y + 2, 1, height - 4);
        g.fillRect(x + width - 1, y + 2, 1, height - 4);
        g.fillRect(x + 1, y + 1, 1, 1);
        g.fillRect(x + 1, y + height - 2, 1, 1);
        g.fillRect(x + width - 2, y + 1, 1, 1);
        g.fillRect(x + width - 2, y + height - 2, 1, 1);
    }

    @Override
    public final void paintFocus(Graphics g) {
        // Unlike paint, this draws whether or not the widget is attached.
        g.setColor(0xF5FEF7);
        g.fillRect(this.x + 2, this.y + 2, this.width - 3, 2);
        g.setColor(0xE3FBE7);
        g.fillRect(this.x + 2, this.y + 4, this.width - 3, 2);

        g.setColor(0xCEF8D6);
        g.fillRect(this.x + 2, this.y + 6, this.width - 3, 2);

        g.setColor(0xB6F5C2);
        g.fillRect(this.x + 2, this.y + 8, this.width - 3, 2);

        g.setColor(0xCBF8D3);
        g.fillRect(this.x + 2, this.y + 10, this.width - 3, 2);

        g.setColor(0xDBFAE1);
        g.fillRect(this.x + 2, this.y + 12, this.width - 3, 2);

        g.setColor(0xE9FCED);
        g.fillRect(this.x + 2, this.y + 14, this.width - 3, 2);

        // draw text
        g.setColor(0x000000);
        TextRenderer.drawText(g, this.rightAction.label, ((this.x + (this.width >> 1)) + 2), this.y + 4, 1);
        // draw box
        g.setColor(0x43C34A);
        // The inner dark green frame is drawn first, then a lighter frame at the widget's own
        // origin and size.
        drawCorneredFrame(g, this.x + 1, this.y + 1, this.width - 2, this.height - 2);
        g.setColor(0xC0EBC2);
        drawCorneredFrame(g, this.x, this.y, this.width ,this.height);
    }
}
