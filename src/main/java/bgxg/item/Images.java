/*
 * Static image loading through lcdui, with load failures mapped to null.
 */
package bgxg.item;

import java.io.IOException;
import javax.microedition.lcdui.Image;

public final class Images {
   /**
    * Loads an image resource. Returns null when it is missing or unreadable, so static
    * initialisers can call it.
    */
   public static Image load(String path) {
      try {
         return Image.createImage(path);
      } catch(IOException e) {
         return null;
      }
   }
}
