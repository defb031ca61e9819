/*
 * A one-line selector widget that shows the current item of a string array. onSoftKey takes focus,
 * advances the index with wraparound and runs the listener. paint draws an eight-band gradient
 * face, the truncated current item and three nested cut-corner outlines. The arrow images are
 * static, so all instances share them; they load on the first construction after cleanup has
 * cleared them.
 */
package bpot.ui;

import app.cleanup.ImageLoader;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ChoiceBox extends Widget {

   private String[] items;
   /**
    * Public, so callers such as ThemeCycleAction set it directly, and setting it that way runs no
    * listener.
    */
   public int index;
   private int pendingTicks = 0;
   public Action listener;
   private static Image[] arrowImages;
   private boolean focused;
   private boolean enabled = true;

   public ChoiceBox(String[] items, int x, int y, int width, int height) {
      this.items = items;
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
      // Loads once for the class; a failed load is swallowed and leaves null entries.
      if(arrowImages == null) {
         arrowImages = new Image[2];

         try {
            arrowImages[0] = ImageLoader.loadImage("/ar0.png", -61, 0);
            arrowImages[1] = ImageLoader.loadImage("/ar1.png", -61, 0);
         } catch (Exception e) {
            ;
         }

      }
   }

   public final boolean handleKey(int keyCode) {
      return true;
   }
   /**
    * Ignores the key code. With three items, index 2 wraps to 0. An empty array leaves the index
    * alone and fires no listener.
    */
   public final void onSoftKey(int keyCode) {
	   if(this.items.length != 0) {
		      Focus.setFocus(this);
		      ++this.index;
		      if(this.index >= this.items.length) {
		         this.index = 0;
		      }

		      if(this.listener != null) {
		         this.listener.execute();
		      }

		   }
		}

   public final void paint(Graphics g) {
      // Focus is re-read from isAttached on each paint. A focused, enabled box uses fixed
      // highlight colors; otherwise it uses the Palette.themeColors row chosen by Chat.theme.
      this.focused = this.isAttached();
      g.setColor(this.focused && this.enabled?15334637:Palette.themeColors[Chat.theme][0]);
      g.fillRect(this.x + 2, this.y + 2, this.width - 2, this.height );

      for(int x = 0; x < 8; ++x) {
         g.setColor(this.focused && this.enabled?16121591:Palette.themeColors[Chat.theme][1]);
      }

      // Eight 2-pixel bands from y+2 to y+16 form the gradient, taking colors 0 to 7 in order.
      g.fillRect(this.x + 2, this.y + 2, this.width - 2, 2);
      g.setColor(this.focused && this.enabled?14941159:Palette.themeColors[Chat.theme][2]);
      g.fillRect(this.x + 2, this.y + 4, this.width - 2, 2);
      g.setColor(this.focused && this.enabled?13564118:Palette.themeColors[Chat.theme][3]);
      g.fillRect(this.x + 2, this.y + 6, this.width - 2, 2);
      g.setColor(this.focused && this.enabled?11990466:Palette.themeColors[Chat.theme][4]);
      g.fillRect(this.x + 2, this.y + 8, this.width - 2, 2);
      g.setColor(this.focused && this.enabled?13367507:Palette.themeColors[Chat.theme][5]);
      g.fillRect(this.x + 2, this.y + 10, this.width - 2, 2);
      g.setColor(this.focused && this.enabled?14416609:Palette.themeColors[Chat.theme][6]);
      g.fillRect(this.x + 2, this.y + 12, this.width - 2, 2);
      g.setColor(this.focused && this.enabled?15334637:Palette.themeColors[Chat.theme][7]);
      g.fillRect(this.x + 2, this.y + 14, this.width - 2, 2);
      g.setColor(0);
      // An empty array shows a fixed placeholder text instead of an item.
      if(this.items.length == 0) {
         TextRenderer.drawText(g, "(ch\u01b0a c\u00f3)", this.x + (this.width >> 1) + 2, this.y + 4, 1);
      } else {
         // The text is cut to width minus 5 and centered 2 pixels right of the box middle.
         TextRenderer.drawText(g, TextRenderer.truncate(this.items[this.index], this.width - 5), this.x + (this.width >> 1) + 2, this.y + 4, 1);
      }

      // Three outlines of sizes width-1, width and width-2 share the same top-left corner and are
      // drawn light, white, then focus-colored.
      g.setColor(13882323);
      ChoiceBox.drawBorder(g, this.x + 1, this.y + 1, this.width - 1, this.height - 1);
      g.setColor(15856113);
      ChoiceBox.drawBorder(g, this.x + 1, this.y + 1, this.width, this.height);
      g.setColor(this.focused && this.enabled?11854515:Palette.themeColors[Chat.theme][0]);
      ChoiceBox.drawBorder(g, this.x + 1, this.y + 1, this.width - 2, this.height - 2);
   }

   public final void update() {
      // Counts down only a positive pendingTicks and runs the listener on the step that reaches
      // zero; a count of zero does nothing.
      if(this.pendingTicks > 0) {
         --this.pendingTicks;
         if(this.pendingTicks == 0 && this.listener != null) {
            this.listener.execute();
         }
      }
   }

   // Draws a rectangle outline with cut corners.
   private static void drawBorder(Graphics g, int x, int y, int w, int h) {
      // Widening by one makes the outline cover w+1 by h+1 pixels. For x=0 and w=9, the top edge
      // spans pixels 2 to 7, the corner dots sit at 1 and 8, and the sides sit at 0 and 9.
      ++w;
      ++h;
      g.fillRect(x + 2, y, w - 4, 1);
      g.fillRect(x + 2, y + h - 1, w - 4, 1);
      g.fillRect(x, y + 2, 1, h - 4);
      g.fillRect(x + w - 1, y + 2, 1, h - 4);
      g.fillRect(x + 1, y + 1, 1, 1);
      g.fillRect(x + 1, y + h - 2, 1, 1);
      g.fillRect(x + w - 2, y + 1, 1, 1);
      g.fillRect(x + w - 2, y + h - 2, 1, 1);
   }

   public final void paintFocus(Graphics g) {
   }

   /**
    * Throws ArrayIndexOutOfBoundsException when items is empty.
    */
   public final String getSelected() {
      return this.items[this.index];
   }

   public final void select(String item) {

      // The first equal entry wins; no match leaves the index unchanged.
      for(int i = 0; i < this.items.length; ++i) {
         if(this.items[i].equals(item)) {
            this.index = i;
            return;
         }
      }

   }

   /** The arrows load again on the next construction. */
   public static void cleanup() {
      arrowImages = null;
   }
}
