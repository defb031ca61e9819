/*
 * Checks that an ActionPanel's buttons call the four actions on whatever target the panel holds
 * when they run. Each anonymous target writes its action and name to one shared log; press clears
 * that log, runs every button in array order and returns the text, so the expected string also
 * fixes the button order.
 */
package bgxg.item;

import static org.junit.Assert.*;

import org.junit.Test;

public class ActionPanelTest {
   /**
    * Static and shared by every target, so press must clear it before each run or calls from
    * earlier runs would show up in the result.
    */
   static final StringBuffer log = new StringBuffer();

   static ActionTarget target(final String name) {
      return new ActionTarget() {
         public void invoke() { log.append("invoke ").append(name).append(';'); }
         public void kill() { log.append("kill ").append(name).append(';'); }
         public void lock() { log.append("lock ").append(name).append(';'); }
         public void move() { log.append("move ").append(name).append(';'); }
      };
   }

   static String press(ActionPanel panel) {
      log.setLength(0);
      for(int i = 0; i < panel.buttons.length; ++i) {
         panel.buttons[i].run();
      }
      return log.toString();
   }

   @Test
   public void buttonsActOnTheTarget() {
      assertEquals("invoke a;kill a;lock a;move a;", press(new ActionPanel(target("a"))));
   }

   @Test
   public void buttonsFollowATargetSwappedAfterTheyWereBuilt() {
      ActionPanel panel = new ActionPanel(target("a"));
      panel.target = target("b");
      assertEquals("invoke b;kill b;lock b;move b;", press(panel));
   }
}
