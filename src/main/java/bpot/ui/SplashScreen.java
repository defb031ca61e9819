/*
 * A static splash screen. paint fills the screen white, centers the logo 10 pixels above the
 * middle and draws the version below it. tick counts frames, and at 60 it resets both counters and
 * sets AppSettings.state to 1. AboutScreen also uses the logo.
 */
package bpot.ui;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import app.cleanup.ImageLoader;

public final class SplashScreen {

   private static int frames = 0;
   private static int ticks = 0;
   static Image logo;

   static {
      cleanup();
   }

   public static void paint(Graphics g) {
      g.setColor(16777215);
      g.fillRect(0, 0, AppSettings.screenWidth, AppSettings.screenHeight);
      if(frames < 60) {
         g.drawImage(logo, AppSettings.screenWidth >> 1, (AppSettings.screenHeight >> 1) - 10, 3);
      }

      g.setColor(9408399);
      TextUtil.drawText(g, Chat.VERSION, AppSettings.screenWidth / 2, AppSettings.screenHeight / 2 + logo.getHeight() / 2, 1);
   }

   public static void tick() {
      ++frames;
      ++ticks;
      if(frames == 60) {
         ticks = 0;
         frames = 0;
         AppSettings.state = 1;
      }

   }

   /**
    * Also run by the static initializer, so the logo is loaded before the first paint; a failed
    * load leaves it null.
    */
   public static void cleanup() {
      frames = 0;
      ticks = 0;
      logo = null;
      try {
         logo = ImageLoader.loadImage("/logo.png", -61, 0);
      } catch (IOException e) {
         e.printStackTrace();
      }

   }
}
