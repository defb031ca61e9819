/*
 * Keeps a scrolling chat log as a Vector of strings in which marker chars carry the style, the end
 * of the sender name, smileys and links. appendText and appendChatLine encode and word-wrap
 * incoming text into those rows and recompute maxScroll. paint decodes the rows into colours,
 * smiley images and link underlines. Keys and pointer events move scrollTarget, and update, called
 * once per tick, eases scrollY toward it and derives firstVisible from it. The static state is set
 * by cleanup, which the static initializer runs before any constructor reads lineHeight.
 */
package bpot.ui;

import java.util.Date;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import app.cleanup.ImageLoader;

public final class ChatView extends Widget {
   /**
    * Row height in pixels, set by cleanup: the font height when it is 18 or more, otherwise 14.
    */
   private static int lineHeight;
   /**
    * Set by onPointerDrag once a drag passes its 1 pixel threshold; onSoftKey applies the fling
    * only while it is set, then clears it.
    */
   private boolean dragging;
   /**
    * Vertical text offset inside a row, (lineHeight - fontHeight) / 2; font height 16 with row
    * height 14 gives -1.
    */
   private static int offset_y;
   /**
    * Entry n pairs with smiley char 30000 + n and with cell n of smileyImage. appendChatLine
    * replaces codes in array order, so ":))" (index 5) is consumed before ":)" (index 17), and
    * "<:-P" before ":-P"; reordering changes how longer codes are split.
    */
   public static String[] SMILEY_CODES;
   /**
    * Strip of 18x18 cells, with cell n starting at x = n * 18. It stays null when loading fails,
    * and paint then swallows the draw error row by row.
    */
   public static Image smileyImage;
   
   private int scrollTarget;
   private int scrollVelocity;
   /**
    * Carry for the easing step: update keeps its low 4 bits between ticks so small moves are not
    * lost to the shift.
    */
   private int scrollAccel;
   private int scrollY;
   /**
    * Largest scrollY, recomputed after every append; it is negative while the log is shorter than
    * the view, and update then settles at 0.
    */
   private int maxScroll;
   private int firstVisible;
   private int visibleLines;
   // Each line starts with a marker char (31000 + style); 30000 + n stands for smiley n,
   // '\u7d00' ends the sender's name and '\u797c' (style 100) marks a link line.
   private Vector messages;
   /**
    * Highlighted row, or -1 for none; getSelectedText expands it to the whole message.
    */
   private int selectedIndex = -1;
   
   /**
    * Kept in 0..10000 by update; only its parity is used, by onKeyHold.
    */
   private int tickCount;
   
   static {
      // Runs at class load, so lineHeight is already set when the constructor divides by it.
      cleanup();
   }

   public final boolean isAtBottom() {
      return this.scrollY > this.maxScroll - 20;
   }

   public ChatView(final int left, final int top, final int width, final int height) {
      super(1, 1, width, height, true);
      this.clickable = true;
      this.focusable = false;
      // Rows that fit, plus two spare: height 200 with lineHeight 20 gives 12.
      this.visibleLines = height / lineHeight + 2;
      this.messages = new Vector();
      this.rightAction = new MenuItem("Chat", null);
      offset_y = lineHeight - BuddyScreen.fontHeight >> 1;
   }

   public final void appendText(String text, final int style) {
	   int index;
	   while((index = text.indexOf("http://")) > 0 || (index = text.indexOf("vtp://")) > 0) {
		   this.appendText(text.substring(0, index), style);
		   text = text.substring(index);
		   if((index = text.indexOf(" ")) == -1) {
			   this.appendText(text, style);
			   return;
		   }
		   this.appendText(text.substring(0, index), style);
		   text = text.substring(index);
	   }

      if (!text.startsWith("http://") && !text.startsWith("vtp://")) {
         // Each wrapped row gets its own style marker, so every row of plain text is coloured.
         // Wrapping leaves 20 pixels of the screen width free.
         String[] lines = TextRenderer.wrapLines(text, AppSettings.screenWidth - 20);

         int i;
         for(i = 0; i < lines.length; ++i) {
            lines[i] = new StringBuffer(String.valueOf((char)(style + 31000))).append(lines[i]).toString();
         }

         for(i = 0; i < lines.length; ++i) {
            this.messages.addElement(lines[i]);
         }
      } else {
         final String link = new StringBuffer(String.valueOf('\u797c')).append(text).toString();
         this.messages.addElement(link);
      }

      // Lets the last row scroll in with two spare rows and 8 pixels: 20 rows, visibleLines 12 and
      // lineHeight 20 give (20 - 12 + 2) * 20 + 8 = 208.
      this.maxScroll = (this.messages.size() - this.visibleLines + 2) * lineHeight + 8;

   }

   /**
    * Adds one message as a header row, "name: " plus the text, with smileys encoded. Filtered text
    * starting with "http" instead yields a fixed caption, added by a single recursive call, and
    * then the whole text as an unwrapped link row.
    */
   public final void appendChatLine(String from, String text, final int style) {
      if ((text = MessageFilter.filter(text)).startsWith("http")) {
         this.appendChatLine(from, "Click vào đây", style);
         final String link = new StringBuffer(String.valueOf('\u797c')).append(text).toString();
         this.messages.addElement(link);
         this.maxScroll = (this.messages.size() - this.visibleLines + 2) * lineHeight + 8;
         return;
      }

      // Budget of 20 smiley replacements shared by both loops; once it is spent, the remaining
      // codes stay as plain text.
      int counter = 20;

      int i;
      int index;
      for(i = 0; i < SMILEY_CODES.length; ++i) {
         // Matching runs on an upper-cased copy, so ":-p" also matches ":-P"; the found index is
         // then applied to the original text.
         while((index = text.toUpperCase().indexOf(SMILEY_CODES[i])) != -1) {
            text = new StringBuffer(String.valueOf(text.substring(0, index))).append((char)(i + 30000)).append(text.substring(index + SMILEY_CODES[i].length())).toString();
            --counter;
            if (counter <= 0) {
               break;
            }
         }

         if (counter <= 0) {
            break;
         }
      }

      // A bare ":P" with no hyphen has no table entry and is mapped to one fixed smiley char.
      while((index = text.toUpperCase().indexOf(":P")) != -1) {
         text = new StringBuffer(String.valueOf(text.substring(0, index))).append('\u7548').append(text.substring(index + 2)).toString();
         --counter;
         if (counter <= 0) {
            break;
         }
      }

      String[] lines = TextRenderer.wrapLines(new StringBuffer(String.valueOf(from.trim())).append(": ").append('\u7d00').append(text.trim()).toString(), AppSettings.screenWidth - 20);
      // Only the first wrapped row gets the style marker. Rows after it start with plain text,
      // which is how paint and getSelectedText tell continuation rows from headers.
      lines[0] = new StringBuffer(String.valueOf((char)(style + 31000))).append(lines[0]).toString();

      for(i = 0; i < lines.length; ++i) {
         this.messages.addElement(lines[i]);
      }

      this.maxScroll = (this.messages.size() - this.visibleLines + 2) * lineHeight + 8;
   }

   /**
    * Key 12 moves up one row and 13 down, both for the highlight and for scrollTarget.
    * scrollTarget may reach -lineHeight, but update clamps scrollY at 0. Every key is reported as
    * handled.
    */
   public final boolean handleKey(int key) {
      if (key == 12) {
         if (this.selectedIndex > 0) {
            --this.selectedIndex;
         }

         this.scrollTarget -= lineHeight;
         if (this.scrollTarget < -lineHeight) {
            this.scrollTarget = -lineHeight;
         }
      } else if (key == 13) {
         if (this.selectedIndex < this.messages.size() - 1) {
            ++this.selectedIndex;
         }

         this.scrollTarget += lineHeight;
         if (this.scrollTarget > this.maxScroll) {
            this.scrollTarget = this.maxScroll;
         }
      }

      return true;
   }

   /**
    * Repeats only on even ticks, which halves the scroll rate while a key is held.
    */
   public final void onKeyHold(final int key) {
      if (this.tickCount % 2 == 0) {
         this.handleKey(key);
      }

   }

   public final void paint(final Graphics g) {
      final boolean ticker = BuddyScreen.getInstance().games != null && BuddyScreen.getInstance().games.size() != 0;
      // With a non-empty games list, the clip starts one row lower and is one row shorter. Height
      // 200 and lineHeight 20 give 192 pixels without the list and 172 with it.
      g.setClip(this.x + 2, this.y + 2 + (ticker ? lineHeight : 0), this.width - 3, this.height - lineHeight - 8 + (ticker ? 0 : lineHeight));
      g.translate(2, 2);
      // Row n is now drawn at y = n * lineHeight; both translations are undone at the end.
      g.translate(0, -this.scrollY);
      if (this.selectedIndex != -1) {
         final int rowWidth = this.width;
         g.setColor(13958111);
         g.fillRect(1, this.selectedIndex * lineHeight, rowWidth, lineHeight);
      }

      for(int line = this.firstVisible - 1; line < this.firstVisible + this.visibleLines; ++line) {
         if (line >= 0) {
            // Each row has its own try, so a failing row, for example one with no smiley image,
            // does not stop the rows after it.
            try {
               if (line >= this.messages.size()) {
                  break;
               }

               final String entry = (String)this.messages.elementAt(line);
               int start = 0;
               int style = 0;
               g.setColor(0);
               g.setFont(TextRenderer.font);

               int drawX;
               // A first char of 31000 or more is a style marker: it picks the colour and is not
               // drawn. Styles other than 0, 1, 2 and 100 stay black.
               if (entry.charAt(0) >= '\u7918') {
                  style = entry.charAt(0) - 31000;
                  switch (style) {
                     case 0:
                        g.setColor(3355613);
                        break;
                     case 1:
                        g.setColor(14496563);
                        break;
                     case 2:
                        g.setColor(7829367);
                        break;
                     case 100:
                        g.setColor(1486);
                  }

                  start = 1;
               }

               String chunk = "";
               drawX = 8;

               // Plain chars are gathered into chunk, which is drawn whenever a name end or a
               // smiley interrupts it, and drawX then moves on by its width.
               for(int pos = start; pos < entry.length(); ++pos) {
                  final char ch = entry.charAt(pos);
                  if (ch == '\u7d00') {
                     TextRenderer.drawText(g, chunk, drawX, line * lineHeight + offset_y, 0);
                     drawX += TextRenderer.getTextWidth(chunk);
                     chunk = "";
                     g.setColor(0);
                  } else if (ch >= '\u7530') {
                     TextRenderer.drawText(g, chunk, drawX, line * lineHeight + offset_y, 0);
                     drawX += TextRenderer.getTextWidth(chunk);
                     chunk = "";
                     // Cell ch - 30000 is drawn centred (HCENTER | VCENTER) 10 pixels right of
                     // drawX on the row's middle, and 20 pixels are reserved for it.
                     g.drawRegion(smileyImage, (ch - 30000) * 18, 0, 18, 18, 0, drawX + 10, line * lineHeight + (lineHeight >> 1), 3);
                     drawX += 20;
                  } else {
                     chunk = new StringBuffer(String.valueOf(chunk)).append(ch).toString();
                  }
               }

               TextRenderer.drawText(g, chunk, drawX, line * lineHeight + offset_y, 0);
               if (style == 100) {
                  g.fillRect(8, line * lineHeight + lineHeight - 1, TextRenderer.getTextWidth(entry) - 8, 1);
               }
            } catch (Exception e) {

            }
         }
      }

      g.translate(0, this.scrollY);
      g.translate(-2, -2);
   }

   /**
    * velocity is 4 times the gap. It is added to the carry, and one eighth of the carry is
    * applied, so each tick covers about half of what is left. Example: a gap of 100 with carry 0
    * moves 50 (carry 400 & 15 = 0); the next tick moves 25 and keeps 8.
    */
   public final void update() {
      this.tickCount++;
      if (tickCount > 10000) {
         tickCount = 0;
      }
      if(this.scrollY != this.scrollTarget) {
         this.scrollVelocity = this.scrollTarget - this.scrollY << 2;
         this.scrollAccel += this.scrollVelocity;
         this.scrollY += this.scrollAccel >> 3;
         this.scrollAccel &= 15;
         if(this.scrollY > this.maxScroll) {
            this.scrollY = this.maxScroll;
         }

         if(this.scrollY < 0) {
            this.scrollY = 0;
         }

         // One row above the row at the top edge, never below 0.
         this.firstVisible = this.scrollY / lineHeight - 1;
         if(this.firstVisible < 0) {
        	 this.firstVisible = 0;
         } 
      }

   }

   private int lastX;

   private int lastY;

   
   public final void onPointerPress(final int pointerX, final int pointerY) {
      this.lastX = pointerX;
      this.lastY = pointerY;
   }

   /**
    * After a drag, flings the view: scrollTarget moves by 8 times the last vertical movement,
    * against the finger, and update eases toward it. Moving 5 pixels down (pointerY - lastY = 5)
    * lowers the target by 40.
    */
   public final void onSoftKey(final int pointerY) {
      if (this.dragging) {
         this.dragging = false;
         this.scrollTarget -= pointerY - this.lastY << 3;
         if (this.scrollTarget < 0) {
            this.scrollTarget = 0;
         } else if (this.scrollTarget > this.maxScroll) {
            this.scrollTarget = this.maxScroll;
         }
         
      }
      
      
   }

   private static int absValue(int value){
	   return value > 0 ? value : -value;
   }
   
   /**
    * Moves of 1 pixel or less leave lastX and lastY unchanged, so they add up until they pass the
    * threshold. Larger moves make the content follow the finger at once: scrollY jumps with
    * scrollTarget, with no easing.
    */
   public final void onPointerDrag(final int pointerX, final int pointerY) {
      if (absValue(pointerX - this.lastX) > 1 || absValue(pointerY - this.lastY) > 1) {
         this.dragging = true;
         this.scrollTarget -= pointerY - this.lastY;
         if (this.scrollTarget < 0) {
            this.scrollTarget = 0;
         } else if (this.scrollTarget > this.maxScroll) {
            this.scrollTarget = this.maxScroll;
         }

         this.scrollY = this.scrollTarget;
         this.firstVisible = this.scrollY / lineHeight - 1;
         if (this.firstVisible < 0) {
            this.firstVisible = 0;
         }

         this.lastX = pointerX;
         this.lastY = pointerY;
      }

   }

   public final void paintFocus(final Graphics g) {
   }

   /**
    * update then scrolls to maxScroll. With a short log firstVisible goes negative, and paint
    * skips those rows.
    */
   public final void scrollToEnd() {
      this.firstVisible = this.messages.size() - this.visibleLines;
      this.selectedIndex = this.messages.size() - 1;
      this.scrollTarget = this.maxScroll;
   }

   /**
    * Returns "" with no selection. Otherwise it joins the rows from the message's header to the
    * row before the next header, cuts off everything up to the name end and turns smiley chars
    * back into codes. With header 0, continuation 1 and header 2, selecting row 1 joins rows 0 and
    * 1.
    */
   public final String getSelectedText() {
      if (this.selectedIndex == -1) {
         return "";
      } else {
         int start = this.selectedIndex;
         int end = this.selectedIndex;

         // Walk back to the line that begins the selected message
         while(((String)this.messages.elementAt(start)).charAt(0) < '\u7918') {
            if (start <= 0) {
               start = 0;
               break;
            }
            --start;
         }

         // Walk forward to the last line before the next message
         while(true) {
            // Stopping on the next header steps back one line. The header that starts the range
            // is not that next header.
            if (end > start && ((String)this.messages.elementAt(end)).charAt(0) >= '\u7918') {
               --end;
               if (end < 0) {
                  end = 0;
               }
               break;
            }

            if (end >= this.messages.size() - 1) {
               end = this.messages.size() - 1;
               break;
            }
            ++end;
         }

         if (end < start) {
            end = start;
         }

         String text = "";

         int i;
         for(i = start; i <= end; ++i) {
            text = new StringBuffer(String.valueOf(text)).append((String)this.messages.elementAt(i)).toString();
         }

         // Drops the style marker, the name and ": ", keeping what follows the name-end char.
         for(i = 0; i < text.length(); ++i) {
            if (text.charAt(i) == '\u7d00') {
               text = text.substring(i + 1);
            }
         }

         try {
            for(i = 0; i < text.length(); ++i) {
               // Inserted codes are plain ASCII, so the scan moves on over them without matching
               // them again.
               if (text.charAt(i) >= '\u7530') {
                  text = new StringBuffer(String.valueOf(text.substring(0, i))).append(SMILEY_CODES[text.charAt(i) - 30000]).append(text.substring(i + 1)).toString();
               }
            }
         } catch (Exception e) {

         }

         return text;
      }
   }

   /**
    * Resets the static state and reloads the smiley table and image; a failed image load is
    * ignored and leaves smileyImage null.
    */
   public static void cleanup() {
      offset_y = 0;
      SMILEY_CODES = new String[] { ":-/", ":-O", ">:)", "X-(", ":((",
         ":))", "<:-P", ":\">", ";;)", ":-S", ":-*", ":-W", ":-?",
         ";))", "~X(", ":-H", ":-BD", ":)", ":|", ":D", ":(", ";)",
         ":X", ":>", ":-P", ":-&", "=))", "=P~", "=D>", ">:P", ":-T",
         "O:-)", "B-)", "8->", "X_X", ":-$" };
      smileyImage = null;
      new Date();
      try {
         smileyImage = ImageLoader.loadImage("/smiley.png", -61, 0);
      }
      catch(Exception e) {}

      // A font height of 18 or more becomes the row height; smaller ones all use 14, so 16 gives
      // 14 and 20 gives 20.
      lineHeight = BuddyScreen.fontHeight;
      if (lineHeight < 18) {
         lineHeight = 14;
      }

   }
}
