/*
 * Drives the program from one thread. Input callbacks queue key presses under a lock. Each frame
 * copies those presses, updates the splash or the tab screens, repaints and waits out the rest of
 * a 50 ms frame. All state is static, so other classes read sizes, pointer state and the canvas
 * directly.
 */
package bpot.ui;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The full-screen canvas and the main loop. State 0 runs the splash, state 1 the tabs. Keys go
 * into slots: 12 up, 13 down, 14 left, 15 right, 16 fire, 17 left soft key, 18 right soft key;
 * codes[0] holds the last typed key. The loop runs until running is cleared, then ends the MIDlet.
 */
public final class AppSettings extends Canvas implements Runnable {
   public static AppSettings instance;
   public static int screenWidth;
   public static int screenHeight;
   public static int pointerX;
   public static int pointerY;
   public static boolean pressed;
   public static boolean released;
   public static boolean dragged;
   public static int state;
   public static boolean running;
   /** Build flags: a localized build and a special keypad build. */
   public static boolean localized = false;
   public static boolean special = false;
   public static int defaultSpeed = 0;
   /** The keys of the frame being run, and those pressed since it began. */
   private static final boolean[] keys = new boolean[19];
   private static final boolean[] queued = new boolean[19];
   /**
    * held stays true from press to release and, unlike keys, is not cleared each frame.
    */
   private static final boolean[] held = new boolean[19];
   private static final int[] codes = new int[1];
   /**
    * Only the last typed code per frame is kept: two characters typed within one 50 ms frame leave
    * just the second.
    */
   private static int queuedCode;

   public AppSettings() {
      this.setFullScreenMode(true);
      instance = this;
      screenWidth = this.getWidth();
      screenHeight = this.getHeight();
      running = true;
      new Thread(this).start();
   }

   public void run() {
      while(running) {
         long start = System.currentTimeMillis();
         // A slot pressed and released within one frame still counts once.
         synchronized(queued) {
            for(int i = 0; i < keys.length; ++i) {
               keys[i] = queued[i];
               queued[i] = false;
            }
            codes[0] = queuedCode;
            queuedCode = 0;
         }
         if(state == 0) {
            SplashScreen.tick();
         } else {
            // The three arrays are passed by reference, so the screens can clear keys they have
            // handled.
            BuddyScreen.INSTANCE.update(keys, held, codes);
         }
         this.repaint();
         this.serviceRepaints();
         // Example: a 30 ms frame sleeps 20 ms; a 45 ms frame would leave 5 ms but sleeps the 10
         // ms minimum.
         long rest = 50 - (System.currentTimeMillis() - start);
         try {
            Thread.sleep(rest > 10 ? rest : 10);
         } catch (InterruptedException e) {
         }
      }
      Chat.instance.notifyDestroyed();
   }

   protected void paint(Graphics g) {
      if(state == 0) {
         SplashScreen.paint(g);
      } else {
         BuddyScreen.INSTANCE.paint(g);
      }
   }

   /** Typed keys (code above 32) go to codes[0]; the others to their slot. */
   private int slot(int keyCode) {
      // Example: a typed 5 is code 53, so it goes to codes[0] and never reaches getGameAction.
      if(keyCode > 32) {
         return -1;
      }
      // These two codes are checked before getGameAction, so they reach slots 17 and 18 whatever
      // game action the device maps them to.
      if(keyCode == -6) {
         return 17;
      }
      if(keyCode == -7) {
         return 18;
      }
      switch(this.getGameAction(keyCode)) {
      case UP:
         return 12;
      case DOWN:
         return 13;
      case LEFT:
         return 14;
      case RIGHT:
         return 15;
      case FIRE:
         return 16;
      default:
         return -1;
      }
   }

   protected void keyPressed(int keyCode) {
      int slot = this.slot(keyCode);
      // This shares the lock with the frame copy in run, so a press lands whole in this frame or
      // in the next.
      synchronized(queued) {
         if(slot == -1) {
            queuedCode = keyCode;
         } else {
            queued[slot] = true;
            held[slot] = true;
         }
      }
   }

   protected void keyReleased(int keyCode) {
      int slot = this.slot(keyCode);
      // Only held is cleared; a queued press stays queued until the next frame copies it.
      if(slot != -1) {
         held[slot] = false;
      }
   }

   protected void pointerPressed(int x, int y) {
      pointerX = x;
      pointerY = y;
      pressed = true;
   }

   protected void pointerReleased(int x, int y) {
      pointerX = x;
      pointerY = y;
      released = true;
      dragged = false;
   }

   protected void pointerDragged(int x, int y) {
      pointerX = x;
      pointerY = y;
      dragged = true;
   }

   /** Forgets the keys of this frame once they have been acted on. */
   public static void consume() {
      // Clears only this frame's copy; held keys and presses queued since the frame began are
      // kept.
      for(int i = 0; i < keys.length; ++i) {
         keys[i] = false;
      }
      codes[0] = 0;
   }

   /** Text for a localized build; this build shows it as it is. */
   public static String localize(String text) {
      return text;
   }

   public static void cleanup() {
      // Clearing running also ends a live loop after its current frame, which then ends the
      // MIDlet.
      instance = null;
      screenWidth = screenHeight = pointerX = pointerY = state = defaultSpeed = 0;
      pressed = released = dragged = running = localized = special = false;
      for(int i = 0; i < keys.length; ++i) {
         keys[i] = queued[i] = held[i] = false;
      }
      codes[0] = queuedCode = 0;
   }
}
