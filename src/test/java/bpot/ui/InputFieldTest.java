/*
 * Checks multi-tap typing in InputField through handleKey and update alone, with no screen.
 */
package bpot.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Multi-tap entry in the text field. */
public class InputFieldTest {
   static void type(InputField field, String keys) {
      for(int i = 0; i < keys.length(); ++i) {
         field.handleKey(keys.charAt(i));
      }
   }

   /**
    * Three presses of 2 give c; two more presses inside the same window replace it, giving a.
    */
   @Test
   public void sameKeyWithinWindowStepsLetters() {
      InputField field = new InputField();
      type(field, "222");
      assertEquals("c", field.getText());
      type(field, "22");
      assertEquals("a", field.getText());
   }

   /**
    * With typeSpeed 7, five update calls between the presses end the first letter, so the second 4
    * starts a new g. typeSpeed is static, so it is put back to 3, the default that SettingsTest
    * expects.
    */
   @Test
   public void keySpeedWindowEndsTheLetter() {
      InputField.typeSpeed = 7;
      InputField field = new InputField();
      type(field, "4");
      for(int i = 0; i < 5; ++i) {
         field.update();
      }
      type(field, "4");
      assertEquals("gg", field.getText());
      InputField.typeSpeed = 3;
   }

   /**
    * 4 and 3 give g and d, and x is typed as it is. maxLength 3 drops the final 0, and
    * handleKey(-8) deletes the last character.
    */
   @Test
   public void otherKeysTypeAndClearDeletes() {
      InputField field = new InputField();
      field.setMaxLength(3);
      type(field, "43x0");
      assertEquals("gdx", field.getText());
      field.handleKey(-8);
      assertEquals("gd", field.getText());
   }
}
