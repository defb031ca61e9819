/*
 * A non-focusable text widget whose width is the measured text width. paint fills a face-colored
 * background with white text when Focus reports it focused, and uses dark gray text otherwise.
 */
package bpot.ui;

import javax.microedition.lcdui.Graphics;

public final class LabelItem extends Widget {

   private String text;


   private LabelItem(String text) {
      this.focusable = false;
      this.text = text;
   }

   public LabelItem(String text, int x, int y, int height, int textOffset) {
      this(text);
      this.x = x;
      this.y = y;
      this.width = TextRenderer.getTextWidth(text);
      this.height = height;
   }

   public LabelItem(String text, int x, int y, int height) {
      this(text, x, y, height, -1);
   }

   public final boolean handleKey(int keyCode) {
      return true;
   }

   public final void paint(Graphics g) {
      boolean focused = Focus.isFocused(this);
      if(focused) {
         g.setColor(Palette.getFaceColor());
         g.fillRect(this.x, this.y + 2, this.width + 1, this.height);
         g.setColor(16777215);
      } else {
         g.setColor(3881589);
      }

      TextUtil.drawText(g, this.text, this.x + 2, this.y + 2, 0);
      // An empty label draws a 1-pixel line across its middle, ending 10 pixels before the panel's
      // right edge, and so acts as a divider.
      if(this.text.length() == 0) {
         g.setColor(Palette.getTextColor());
         g.fillRect(this.x, this.y + (this.height >> 1), Panel.panelWidth - this.x - 10, 1);
      }

   }

   public final void paintFocus(Graphics g) {
   }

   public final void update() {
   }
}
