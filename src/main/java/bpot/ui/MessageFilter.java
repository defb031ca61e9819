/*
 * Copies text into a new buffer one character at a time, then trims the result.
 */
package bpot.ui;

/** Cleans chat text: control characters go, and so do leading and trailing spaces. */
final class MessageFilter {
   static String filter(String text) {
      StringBuffer clean = new StringBuffer();
      for(int i = 0; i < text.length(); ++i) {
         // Characters below space, such as newline or tab, are dropped rather than replaced. For
         // example, a, newline, b becomes ab.
         if(text.charAt(i) >= ' ') {
            clean.append(text.charAt(i));
         }
      }
      return clean.toString().trim();
   }
}
