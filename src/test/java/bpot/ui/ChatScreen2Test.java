package bpot.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Multi-tap entry in the text field. */
public class ChatScreen2Test {
   static void type(ChatScreen2 field, String keys) {
      for(int i = 0; i < keys.length(); ++i) {
         field.handleKey(keys.charAt(i));
      }
   }

   @Test
   public void sameKeyWithinWindowStepsLetters() {
      ChatScreen2 field = new ChatScreen2();
      type(field, "222");
      assertEquals("c", field.getText());
      type(field, "22");
      assertEquals("a", field.getText());
   }

   @Test
   public void keySpeedWindowEndsTheLetter() {
      ChatScreen2.typeSpeed = 7;
      ChatScreen2 field = new ChatScreen2();
      type(field, "4");
      for(int i = 0; i < 5; ++i) {
         field.update();
      }
      type(field, "4");
      assertEquals("gg", field.getText());
      ChatScreen2.typeSpeed = 3;
   }

   @Test
   public void otherKeysTypeAndClearDeletes() {
      ChatScreen2 field = new ChatScreen2();
      field.setMaxLength(3);
      type(field, "43x0");
      assertEquals("gdx", field.getText());
      field.handleKey(-8);
      assertEquals("gd", field.getText());
   }
}
