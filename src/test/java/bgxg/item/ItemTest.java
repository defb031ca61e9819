/*
 * Tests Item's per-type values and its icon drawing with a Graphics subclass that turns setColor,
 * fillRect and drawRegion calls into text. A MicroEmulator device and a current MIDlet are
 * installed once per class so the lcdui image sheet loads in a plain JVM. The grid test sets the
 * static GameScreen.frameCount before each draw because the highlight color depends on it.
 */
package bgxg.item;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.junit.BeforeClass;
import org.junit.Test;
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

public class ItemTest {
   /** Records what Item draws. */
   static final class Recorder extends Graphics {
      /**
       * Other Graphics calls are not overridden and leave no trace; drawRegion logs only the
       * source y and the target x,y, enough to tell which icon row was drawn and where.
       */
      final StringBuffer log = new StringBuffer();

      public void setColor(int rgb) {
         log.append("color ").append(Integer.toHexString(rgb)).append(';');
      }

      public void fillRect(int x, int y, int w, int h) {
         log.append("fill ").append(x).append(',').append(y).append(';');
      }

      public void drawRegion(Image img, int sx, int sy, int w, int h, int t, int x, int y, int a) {
         log.append("icon ").append(sy).append(" at ").append(x).append(',').append(y).append(';');
      }
   }

   /** MicroEmulator device for lcdui images in a plain JVM. */
   @BeforeClass
   public static void setUpDevice() throws java.io.IOException {
      // The device factory is process-wide, so a device already installed by another test class is
      // kept as it is.
      if(DeviceFactory.getDevice() != null) {
         return;
      }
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
      DeviceFactory.setDevice(DeviceImpl.create(context, ItemTest.class.getClassLoader(), DeviceImpl.DEFAULT_LOCATION,
            J2SEDevice.class));
      MIDletBridge.setCurrentMIDlet(new javax.microedition.midlet.MIDlet() {
         protected void startApp() {}
         protected void pauseApp() {}
         protected void destroyApp(boolean unconditional) {}
      });
   }

   @Test
   public void itemTableAndBlinkingGrid() {
      Item bomb = new Item((byte)13, (byte)4, (short)500);
      assertEquals("Túi đựng item 2", bomb.itemName);
      assertEquals(50, bomb.cost);
      assertEquals(-1, bomb.cooldown);
      assertEquals(4, bomb.count);
      assertTrue(bomb.isBomb);
      // 288 pixels is eighteen 16-pixel rows, the same step the source y offsets below move in.
      assertEquals(288, Images.load("/gui/item.png").getHeight());
      Recorder g = new Recorder();
      GameScreen.frameCount = 3;
      // Frame 3, selected index 1, origin 10,20: cells are 18 pixels apart in three columns, so
      // icons 0 to 2 land at x 10, 28 and 46 and icon 3 wraps to 10,38; only the selected cell is
      // preceded by a color and a fill one pixel up and left of it, yellow at 27,19.
      Item.drawIconGrid(g, new int[]{0, 1, 2, 3}, 1, 10, 20);
      GameScreen.frameCount = 5;
      // On frame 5 the highlight is red instead; with index 0 at the origin its fill starts at
      // -1,-1.
      Item.drawIconGrid(g, new int[]{0}, 0, 0, 0);
      assertEquals("icon 32 at 10,20;color ffff00;fill 27,19;icon 48 at 28,20;icon 64 at 46,20;icon 80 at 10,38;"
            + "color ff0000;fill -1,-1;icon 32 at 0,0;", g.log.toString());
   }

   @Test
   public void typesZeroAndOneAlwaysStartAt99() {
      // Types 0 and 1 get 99 whatever count is passed, even 0, while type 2 keeps the 3 it was
      // given.
      assertEquals(99, new Item((byte)0, (byte)3, (short)0).count);
      assertEquals(99, new Item((byte)1, (byte)0, (short)0).count);
      assertEquals(3, new Item((byte)2, (byte)3, (short)0).count);
   }

   @Test
   public void iconSitsTwoSlotsBelowItsType() {
      Recorder g = new Recorder();
      Item.drawIcon(g, 3, 5, 6);
      new Item((byte)15, (byte)1, (short)0).drawIconAt(g, 7, 8);
      // Source y is (type + 2) * 16: type 3 gives 5 * 16 = 80 and type 15 gives 17 * 16 = 272.
      assertEquals("icon 80 at 5,6;icon 272 at 7,8;", g.log.toString());
   }
}
