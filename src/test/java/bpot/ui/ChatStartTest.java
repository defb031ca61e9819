/*
 * Boots the bpot.ui.Chat MIDlet in the headless emulator once for the class and drives it through
 * key and pointer events on AppSettings.instance. Methods run in name order, so the exit test
 * carries a z_ prefix to run last, after which the loop is stopped. frames approximates a frame
 * count with 60 ms sleeps, and press holds a key for two of them.
 */
package bpot.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The MIDlet started in the headless emulator, driven by its own keys. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ChatStartTest {
   static int splashFramesSeen;
   static Panel firstTab;

   @BeforeClass
   public static void start() throws Exception {
      org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "bpot.ui.Chat"});
      // Polls every 10 ms while state is 0, counting only polls after the instance exists, so the
      // count times how long the splash was up.
      while(AppSettings.instance == null || AppSettings.state == 0) {
         if(AppSettings.instance != null) {
            ++splashFramesSeen;
         }
         Thread.sleep(10);
      }
      // The first tab is captured right after the splash ends, before any test can switch tabs.
      firstTab = BuddyScreen.getInstance().currentTab();
   }

   static void frames(int count) throws InterruptedException {
      Thread.sleep(count * 60L);
   }

   static void press(int gameAction) throws InterruptedException {
      AppSettings.instance.keyPressed(AppSettings.instance.getKeyCode(gameAction));
      frames(2);
      AppSettings.instance.keyReleased(AppSettings.instance.getKeyCode(gameAction));
   }

   @Test
   public void splashThenLoginTabs() {
      assertNotNull(SplashScreen.logo);
      assertEquals("1.0.3", Chat.VERSION);
      // 60 frames of 50 ms: the splash was up for about three seconds.
      assertTrue(splashFramesSeen * 10 >= 2500);
      BuddyScreen screen = BuddyScreen.getInstance();
      assertSame(screen.contactPanel, firstTab);
      assertEquals(screen.menuScreen, screen.getTab(screen.menuScreen.title));
      assertNotNull(screen.contactPanel.nickField);
      assertEquals("Menu", screen.contactPanel.leftKey.label);
   }

   @Test
   public void keysAndPointerMoveBetweenTabsAndWrap() throws Exception {
      BuddyScreen screen = BuddyScreen.getInstance();
      // Tests share one screen, so each starts from the first tab to be independent of earlier
      // tests.
      screen.selectFirstTab();
      press(Canvas.RIGHT);
      assertSame(screen.menuScreen, screen.currentTab());
      // With two tabs, RIGHT from the last one wraps back to the first, and LEFT from the first
      // wraps to the last.
      press(Canvas.RIGHT);
      assertSame(screen.contactPanel, screen.currentTab());
      press(Canvas.LEFT);
      assertSame(screen.menuScreen, screen.currentTab());
      // A tap on the strip left of the selected tab picks the first tab.
      AppSettings.instance.pointerPressed(10, BuddyScreen.tabHeight / 2 + 1);
      frames(2);
      assertSame(screen.contactPanel, screen.currentTab());
   }

   @Test
   public void unreadTabBlinksUntilShown() throws Exception {
      BuddyScreen screen = BuddyScreen.getInstance();
      screen.selectFirstTab();
      // The flag is set directly; it must survive frames while another tab is shown and clear only
      // once its own tab is shown.
      screen.menuScreen.dirty = true;
      frames(2);
      assertTrue(screen.menuScreen.dirty);
      press(Canvas.RIGHT);
      frames(2);
      assertFalse(screen.menuScreen.dirty);
   }

   @Test
   public void z_exitOnLoginMenuEndsTheLoop() throws Exception {
      BuddyScreen.getInstance().selectFirstTab();
      ChatRig.menu(LanguageStrings.getExit());
      // Passes once the Exit entry has set running to false.
      ChatRig.until(() -> !AppSettings.running);
   }
}
