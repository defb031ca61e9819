/*
 * Tests that the tutorial's first hint waits in GameScreen.message and that dismissing it clears
 * the message and moves the static step from 0 to 1.
 */
package bgxg.item;

import static org.junit.Assert.*;

import org.junit.Test;

public class TutorialTest {
   @Test
   public void dismissingTheHintSetsStep1() {
      Tutorial.step = 0;
      new Tutorial().start();
      assertTrue(GameScreen.message.startsWith("Dùng các phím mũi tên"));
      assertEquals(0, Tutorial.step);
      GameScreen.dismissMessage();
      assertNull(GameScreen.message);
      assertEquals(1, Tutorial.step);
   }
}
