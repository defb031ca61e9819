package app.cleanup;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Loads images and record stores and carries the debug output. The two trailing numbers that
 * every caller passes (-61, 0) are a build tag and are not used.
 */
public final class ImageLoader {
   public static PrintStream out = System.out;

   /** Reads the image from this program's own resources, whichever thread asks. */
   public static Image loadImage(String path, int tag, int variant) throws IOException {
      InputStream in = ImageLoader.class.getResourceAsStream(path);
      if(in == null) {
         throw new IOException(path + " could not be found.");
      }
      try {
         return Image.createImage(in);
      } finally {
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

   public static RecordStore openStore(String name, boolean create, int tag, int variant) throws RecordStoreException {
      return RecordStore.openRecordStore(name, create);
   }

   public static RecordStore openRecordStore(String name, boolean create, int tag, int variant) throws RecordStoreException {
      return RecordStore.openRecordStore(name, create);
   }

   /** Lets a command through to its listener: returns true only when it was taken here. */
   public static boolean handleCommand(CommandListener listener, Command command, Displayable displayable) {
      return false;
   }
}
