/*
 * Measures, truncates, draws and wraps text with one shared font. The static block calls cleanup,
 * which picks the font and works out the average character width that wrapText uses to guess line
 * length. wrapLines is the entry point for wrapping. splitLines first cuts the text at newlines,
 * then wrapText breaks each non-empty piece to fit a pixel width, preferring to break after a
 * space.
 */
package bpot.ui;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class TextRenderer {
    public static Font font;
    /**
     * The integer mean width of the sample in cleanup; wrapText divides by it.
     */
    private static int charAverageWidth;

    static {
        cleanup();
    }

    public static int getTextWidth(String text) {
        return font.stringWidth(text);
    }

    public static int getCharWidth(char c) {
        // Characters at or above this code point count as 20 px instead of asking the font.
        if (c >= '\u7530') {
            return 20;
        }
        return font.charWidth(c);
    }

    public static int getLineHeight() {
        return font.getHeight();
    }

    public static String truncate(String text, int maxWidth) {
        String result = "";
        // Room is kept for the width of "..M". The character that first pushes the sum past the
        // limit is still appended, so "abc" with a limit of 10 and 6 px characters returns "ab".
        // No ellipsis is added here.
        int limit = maxWidth - font.stringWidth("..M");
        int width = 0;
        for (int i = 0; i < text.length(); ++i) {
            result = new StringBuffer(String.valueOf(result)).append(text.charAt(i)).toString();
            if ((width += TextRenderer.getCharWidth(text.charAt(i))) <= limit) continue;
            break;
        }
        return result;
    }

    public static void drawText(Graphics graphics, String text, int x, int y, int align) {
        graphics.setFont(font);
        int anchor = 0;
        // 20 is TOP|LEFT, 17 is TOP|HCENTER and 24 is TOP|RIGHT; any other align passes 0, which
        // MIDP treats as TOP|LEFT.
        if (align == 0) {
            anchor = 20;
        } else if (align == 1) {
            anchor = 17;
        } else if (align == 2) {
            anchor = 24;
        }
        graphics.drawString(text, x, y, anchor);
    }

    /**
     * Splits at each newline (character 10). Text after the last newline is kept only if
     * non-empty, so "a\nb\n" gives a and b, while "a\n\nb" keeps an empty middle line.
     */
    private static String[] splitLines(String text, char separator) {
        int start = 0;
        int newline = text.indexOf(10);
        Vector<String> vector = new Vector<String>();
        do {
            if (newline <= -1) {
                int count;
                if (start < text.length()) {
                    vector.addElement(text.substring(start));
                }
                String[] lines = new String[count = vector.size()];
                for (int i = 0; i < count; lines[i] = (String)vector.elementAt((int)i++)) {
                }
                return lines;
            }
            vector.addElement(text.substring(start, newline));
            start = newline + 1;
            newline = text.indexOf(10, start);
        } while (true);
    }

    /**
     * Text narrower than maxWidth comes back as one line. Otherwise each line is first guessed as
     * step characters. The guess is kept if it fits and ends on a space or at the text end; if
     * not, the line breaks after the nearest earlier space, or is cut hard when it has none. With
     * maxWidth 60 and 6 px characters (step 10), "hello world again" becomes "hello ", "world "
     * and "again".
     */
    private static String[] wrapText(String text, int maxWidth) {
        String[] lines;
        int textWidth = font.stringWidth(text);
        if (textWidth < maxWidth) {
            return new String[]{text};
        }
        int start = 0;
        int length = text.length();
        // The number of average-width characters that fit on one line.
        int step = maxWidth / charAverageWidth;
        Vector<String> vector = new Vector<String>();
        int end = step < length ? step : length;
        do {
            if (start >= length) {
                int count = vector.size();
                lines = new String[count];
                for (int i = 0; i < count; lines[i] = (String)vector.elementAt((int)i++)) {
                }
                break;
            }
            boolean lineAdded = false;
            int lineWidth = font.substringWidth(text, start, end - start);
            // The comparison is strict, so a slice exactly maxWidth wide counts as too wide.
            if (lineWidth < maxWidth) {
                char c = text.charAt(end - 1);
                boolean atBreak = false;
                if (c == ' ') {
                    atBreak = true;
                }
                if (end == length) {
                    atBreak = true;
                }
                if (atBreak) {
                    vector.addElement(text.substring(start, end));
                    start = end;
                    end = (end += step) < length ? end : length;
                    continue;
                }
            } else {
                // Pulls end back by the overflow in average characters: a 220 px line at maxWidth
                // 190 with average 6 loses 5. A line of wider characters keeps at least its share
                // of maxWidth, so end stays past start.
                end = Math.max(end - (lineWidth - maxWidth) / charAverageWidth, start + (end - start) * maxWidth / lineWidth);
            }
            // break after a space only once a character has been seen behind it
            boolean seenChar = false;
            for (int i = end - 1; i > start && !lineAdded; --i) {
                char c = text.charAt(i);
                switch (c) {
                    case ' ': {
                        if (!seenChar) {
                            seenChar = true;
                            break;
                        }
                        vector.addElement(text.substring(start, i + 1));
                        start = i + 1;
                        end = start + step < length ? start + step : length;
                        lineAdded = true;
                        break;
                    }
                    default: {
                        seenChar = true;
                        break;
                    }
                }
            }
            if (lineAdded) continue;
            // No space was found, so an overflowing slice loses one more character and is cut
            // mid-word, while a fitting slice is cut where it ends.
            if (lineWidth > maxWidth) {
                --end;
            }
            vector.addElement(text.substring(start, end));
            start = end;
            end += step;
            end = end < length ? end : length;
        } while (true);
        return lines;
    }

    /**
     * Empty source lines stay as "" so gaps between paragraphs survive; every other line is
     * replaced by its wrapped pieces, in order.
     */
    public static String[] wrapLines(String text, int maxWidth) {
        Vector<String> vector = new Vector<String>();
        String[] lines = TextRenderer.splitLines(text, '\n');
        int count = lines.length;
        for (int i = 0; i < count; ++i) {
            text = lines[i];
            if (text.length() > 0) {
                String[] wrapped = TextRenderer.wrapText(text, maxWidth);
                int wrappedCount = wrapped.length;
                for (int j = 0; j < wrappedCount; vector.addElement(wrapped[j++])) {
                }
                continue;
            }
            vector.addElement("");
        }
        lines = new String[count = vector.size()];
        for (int i = 0; i < count; lines[i] = (String)vector.elementAt((int)i++)) {
        }
        return lines;
    }

    public static void cleanup() {
        // Face 0 (system), style 0 (plain), size 8 (small). The average below is truncated by
        // integer division, so it can fall slightly under the true mean.
        font = Font.getFont(0, 0, 8);
        String sample = " 1234567890_-+=\\~`!@#$%^&*()|qwertyuiop[]{}asdfghjkl;':\"zxcvbnm,./<>?ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        charAverageWidth = font.stringWidth(sample) / sample.length();
    }
}
