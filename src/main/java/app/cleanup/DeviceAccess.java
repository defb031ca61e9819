package app.cleanup;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/** The MIDlet's Display. */
public final class DeviceAccess {
   public static Display getDisplay(MIDlet midlet) {
      return Display.getDisplay(midlet);
   }
}
