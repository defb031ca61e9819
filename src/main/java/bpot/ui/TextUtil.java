/*
 * Measures, cuts, wraps and draws text in one small bold system font. measureWidth asks the font
 * for a whole string, while truncate and wrapText add up per-character widths from charWidth, so
 * their figures can differ from measureWidth for the same text. drawText maps an align code to a
 * top-anchored left, centre or right position.
 */
package bpot.ui;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class TextUtil {
   private static Font FONT = Font.getFont(0, 1, 8);

   public static int measureWidth(String text) {
      return FONT.stringWidth(text);
   }

   private static int charsWidth(String text) {
      int width = 0;

      for(int index = 0; index < text.length(); ++index) {
         width += charWidth(text.charAt(index));
      }

      return width;
   }

   // Characters from U+7530 upwards are counted with a fixed width of 20.
   private static int charWidth(char c) {
      return c >= 30000?20:FONT.charWidth(c);
   }

   public static int fontHeight() {
      return FONT.getHeight();
   }

   /**
    * Keeps characters until the running width passes maxWidth minus the width of "..M"; the
    * character that passes it is kept and no dots are added. With 6-pixel characters and a limit
    * of 30, five fit exactly and the sixth makes 36, so six are returned.
    */
   public static String truncate(String text, int maxWidth) {
      String result = "";
      int limit = maxWidth - FONT.stringWidth("..M");
      int width = 0;

      for(int index = 0; index < text.length(); ++index) {
         result = (new StringBuffer(String.valueOf(result))).append(text.charAt(index)).toString();
         if((width += charWidth(text.charAt(index))) > limit) {
            break;
         }
      }

      return result;
   }

   public static void drawText(Graphics g, String text, int x, int y, int align) {
      g.setFont(FONT);
      int anchor = 0;
      // 0 anchors at TOP|LEFT (20), 1 at TOP|HCENTER (17), 2 at TOP|RIGHT (24); any other code
      // passes anchor 0.
      if(align == 0) {
         anchor = 20;
      } else if(align == 1) {
         anchor = 17;
      } else if(align == 2) {
         anchor = 24;
      }

      g.drawString(text, x, y, anchor);
   }

   /**
    * Text of zero or one character comes back as one line. Otherwise each line grows a character
    * at a time until its width passes maxWidth, the next character is a newline, or the text ends;
    * the break then moves back to a word boundary and the spaces after it are skipped.
    */
   public static String[] wrapText(String text, int maxWidth) {
      Vector lines = new Vector();
      int length;
      if((length = text.length()) <= 1) {
         return new String[]{text};
      } else {
         String line = "";
         int start = 0;
         int end = 0;

         while(true) {
            if(charsWidth(line) > maxWidth) {
               if(end > 0) {
                  --end;
               }
            } else {
               line = (new StringBuffer(String.valueOf(line))).append(text.charAt(end)).toString();
               ++end;
               if(text.charAt(end) != '\n') {
                  if(end < length - 1) {
                     continue;
                  }

                  end = length - 1;
               }
            }

            // Move the break back to the last word boundary, unless the line is a single word.
            if(end != length - 1 && text.charAt(end + 1) != ' ') {
               int lastEnd = end;
               while(text.charAt(end + 1) != '\n' && (text.charAt(end + 1) != ' ' || text.charAt(end) == ' ') && end != start) {
                  --end;
               }

               if(end == start) {
                  end = lastEnd;
               }
            }

            lines.addElement(text.substring(start, end + 1));
            if(end == length - 1) {
               break;
            }

            // Skips spaces after the break so the next line does not start with them.
            for(start = end + 1; start != length - 1 && text.charAt(start) == ' '; ++start) {
            }

            // A last character left on its own makes the last line, unless it is a space.
            if(start == length - 1) {
               if(text.charAt(start) != ' ') {
                  lines.addElement(text.substring(start));
               }
               break;
            }

            end = start;
            line = "";
         }

         // Copies the collected lines into an array in order.
         String[] result = new String[lines.size()];

         for(int index = 0; index < lines.size(); ++index) {
            result[index] = (String)lines.elementAt(index);
         }

         return result;
      }
   }

   public static void cleanup() {
      FONT = Font.getFont(0, 1, 8);
   }
}
