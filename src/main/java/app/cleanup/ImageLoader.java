/*
 * Loads images as resources of this class rather than through the current MIDlet, and reports a
 * missing resource as an IOException.
 */
package app.cleanup;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

/**
 * Loads images from this program's resources; on the emulator, Image.createImage(String) does
 * not find them from the program's own threads. The two trailing numbers that every caller
 * passes (-61, 0) are a build tag and are not used.
 */
public final class ImageLoader {
   /** Reads the image from this program's own resources, whichever thread asks. */
   public static Image loadImage(String path, int tag, int variant) throws IOException {
      InputStream in = ImageLoader.class.getResourceAsStream(path);
      // A missing resource becomes an IOException, so load returns null for it just as for a
      // broken image.
      if(in == null) {
         throw new IOException(path + " could not be found.");
      }
      try {
         return Image.createImage(in);
      } finally {
         // The stream is closed whether createImage returns or throws.
         in.close();
      }
   }

   /** As loadImage, but a missing or broken image gives null. */
   public static Image load(String path, int tag, int variant) {
      try {
         return loadImage(path, tag, variant);
      } catch (IOException e) {
         return null;
      }
   }
}
