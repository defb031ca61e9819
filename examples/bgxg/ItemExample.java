/*
 * Drives several bgxg.item classes from a plain JVM and prints what they do. setUpDevice must run
 * first: it installs a headless MicroEmulator device and a current MIDlet, which lcdui Image
 * creation needs. main then prints the item table and traces icon drawing through a Graphics that
 * prints its calls. It reads back one pixel of a real render, then exercises RankState, the
 * tutorial's message hook and an ActionPanel whose target is swapped after construction.
 */
import bgxg.item.ActionPanel;
import bgxg.item.ActionTarget;
import bgxg.item.GameScreen;
import bgxg.item.Item;
import bgxg.item.RankState;
import bgxg.item.Tutorial;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.DeviceFactory;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;

/**
 * Runs jobs 43-46 of bgxg.item and prints the results. Needs MicroEmulator on the class path.
 */
public class ItemExample {
   /** A MicroEmulator device for lcdui images in a plain JVM (no window, no MIDlet). */
   static void setUpDevice() throws java.io.IOException {
      // The context supplies a no-UI display, J2SE fonts and resource lookup through this
      // anonymous class's own class. It has no input method and refuses every platform request.
      EmulatorContext context = new EmulatorContext() {
         DisplayComponent component = new org.microemu.app.ui.noui.NoUiDisplayComponent();
         DeviceDisplay display = new J2SEDeviceDisplay(this);
         FontManager fonts = new J2SEFontManager();
         public DisplayComponent getDisplayComponent() { return component; }
         public InputMethod getDeviceInputMethod() { return null; }
         public DeviceDisplay getDeviceDisplay() { return display; }
         public FontManager getDeviceFontManager() { return fonts; }
         public java.io.InputStream getResourceAsStream(String name) { return getClass().getResourceAsStream(name); }
         public boolean platformRequest(String url) { return false; }
      };
      // The device is built from the context above and installed before main creates any Image.
      DeviceFactory.setDevice(DeviceImpl.create(context, ItemExample.class.getClassLoader(), DeviceImpl.DEFAULT_LOCATION,
            J2SEDevice.class));
      // Image.createImage(String) finds resources through the current MIDlet's class.
      MIDletBridge.setCurrentMIDlet(new javax.microedition.midlet.MIDlet() {
         // Empty lifecycle methods: this MIDlet is only registered, never started.
         protected void startApp() {}
         protected void pauseApp() {}
         protected void destroyApp(boolean unconditional) {}
      });
   }

   public static void main(String[] args) throws java.io.IOException {
      setUpDevice();
      System.out.println("43: the item table");
      // Builds one Item for each type from 0 to 15, with the same other two arguments, and prints
      // its fields.
      for(byte type = 0; type < 16; ++type) {
         Item item = new Item(type, (byte)1, (short)0);
         System.out.println("  " + type + " " + item.itemName + " cost " + item.cost + " cooldown " + item.cooldown
               + " count " + item.count + (item.isBomb ? " bomb" : ""));
      }
      // Only the three calls the icon code is traced through are overridden, and they print
      // instead of drawing. setColor prints without a newline, so the fillRect that follows
      // completes the line.
      Graphics g = new Graphics() {
         public void setColor(int rgb) { System.out.print("  highlight " + Integer.toHexString(rgb)); }
         public void fillRect(int x, int y, int w, int h) { System.out.println(" at " + x + "," + y); }
         public void drawRegion(Image img, int sx, int sy, int w, int h, int t, int x, int y, int a) {
            System.out.println("  icon from y " + sy + " drawn at " + x + "," + y);
         }
      };
      Item.drawIcon(g, 3, 0, 0);
      // Draws the same grid at frame counts 2 and 3, since GameScreen.frameCount is what blinking
      // effects read; the loop leaves frameCount at 4.
      for(GameScreen.frameCount = 2; GameScreen.frameCount < 4; ++GameScreen.frameCount) {
         Item.drawIconGrid(g, new int[]{0, 1, 2, 3}, 1, 0, 0);
      }
      // The same grid drawn for real into an lcdui image; the highlight shows under the blank icon.
      Image screen = Image.createImage(60, 40);
      Item.drawIconGrid(screen.getGraphics(), new int[]{0, 1}, 1, 0, 0);
      int[] pixel = new int[1];
      // Reads the single pixel at (20, 5); the mask drops the alpha byte before printing.
      screen.getRGB(pixel, 0, 1, 20, 5, 1, 1);
      System.out.println("  rendered highlight pixel " + Integer.toHexString(pixel[0] & 0xFFFFFF));

      RankState rank = new RankState();
      rank.updateRank(250);
      System.out.println("44: 250 exp -> level " + rank.stats.level + " at " + rank.stats.percent + "%");
      rank.updateRank(1500);
      System.out.println("    1500 exp -> level " + rank.stats.level + ", " + RankState.RANKS[rank.rankIndex]);

      new Tutorial().start();
      System.out.println("45: hint \"" + GameScreen.message + "\", step " + Tutorial.step);
      GameScreen.dismissMessage();
      System.out.println("    dismissed, step " + Tutorial.step);

      // Built with target first, then swapped; the buttons hold the panel, so running them shows
      // which target they read.
      ActionPanel panel = new ActionPanel(target("first"));
      panel.target = target("second");
      System.out.println("46: target swapped after the buttons were built");
      for(int i = 0; i < panel.buttons.length; ++i) {
         panel.buttons[i].run();
      }
   }

   /**
    * Each call prints its method name and the target's name, so the output shows which target a
    * button reached.
    */
   static ActionTarget target(final String name) {
      return new ActionTarget() {
         public void invoke() { System.out.println("  invoke " + name); }
         public void kill() { System.out.println("  kill " + name); }
         public void lock() { System.out.println("  lock " + name); }
         public void move() { System.out.println("  move " + name); }
      };
   }
}
