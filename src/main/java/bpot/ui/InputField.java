/*
 * Edits a text value capped at maxLength from key codes, and times multi-tap with keyTicks, which
 * update() raises each frame and handleKey() zeroes after a digit. Every edit but the in-place
 * letter swap goes through setText, which truncates and forgets the last key. paint masks the
 * value, trims it from the left and draws it, with a blinking caret while attached. onSoftKey
 * hands editing to a system TextBox and records the canvas and MIDlet in statics for the return;
 * cleanup resets only the statics.
 */
package bpot.ui;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;


/**
 * One-line text field. Number keys type by multi-tap: the same key again within the key speed
 * window steps to its next letter. Other printable keys type themselves, the clear key (-8) and
 * the Delete soft key remove the last letter, and a tap on an editable field opens the phone's
 * own text editor.
 */
public final class InputField extends Widget {
   /** Multi-tap key speed, 1 (slow) to 7 (fast); stored as "typespeed". */
   public static int typeSpeed = 3;
   public static int platform;
   public static MIDlet host;
   public static int variant;
   /** The canvas to return to from the text editor, and the MIDlet that shows it. */
   public static Displayable canvas;
   public static MIDlet canvasId;
   private static int keypadMode;
   private static final String[] KEYS = {" 0", ".,?!1@-", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9"};

   public boolean editable;
   public boolean showBorder = true;
   public MenuItem softKey;
   private String text = "";
   private int maxLength = 1000;
   private int inputMode;
   private int lastKey;
   private int keyTicks;
   private int frame;

   public InputField() {
      this.softKey = new MenuItem(LanguageStrings.getDelete(), new FieldClearAction(this));
   }

   /** The keypad family: 0 Nokia, 1 special build, 2 other phones, 3 localized build. */
   public static void setMode(int mode) {
      keypadMode = mode;
   }

   public void setMaxLength(int maxLength) {
      this.maxLength = maxLength;
   }

   /** Mode 2 shows the text as stars. */
   public void setInputMode(int mode) {
      this.inputMode = mode;
   }

   public void setText(String text) {
      // Null becomes empty and longer text keeps its first maxLength chars, so with maxLength 5
      // "abcdefg" is stored as "abcde"; zeroing lastKey makes the next digit start a new letter.
      this.text = text == null ? "" : (text.length() > this.maxLength ? text.substring(0, this.maxLength) : text);
      this.lastKey = 0;
   }

   public String getText() {
      return this.text;
   }

   public void setValue(String value) {
      this.setText(value);
   }

   public String getValue() {
      return this.text;
   }

   public void insertText(String inserted) {
      this.setText(this.text + inserted);
   }

   /** Removes the last letter. */
   public void clear() {
      if(this.text.length() > 0) {
         this.setText(this.text.substring(0, this.text.length() - 1));
      }
   }

   public boolean handleKey(int key) {
      // Returns true only for codes below 33 other than -8; every key the field uses returns
      // false.
      if(key == -8) {
         this.clear();
         return false;
      }
      if(key < 33) {
         return true;
      }
      int digit = key - '0';
      if(digit < 0 || digit > 9) {
         // Via setText a char past maxLength is dropped and lastKey becomes 0, so a digit pressed
         // next starts a new letter.
         this.insertText(String.valueOf((char)key));
         return false;
      }
      String letters = KEYS[digit];
      // Cycling needs the same key, some text, and fewer than (8 - typeSpeed) * 5 update ticks
      // since that key: 25 at speed 3, 5 at speed 7, 35 at speed 1.
      if(key == this.lastKey && this.keyTicks < (8 - typeSpeed) * 5 && this.text.length() > 0) {
         // Three quick presses of 2 give a, b, c, and a fifth wraps from 2 to a because (3 + 1) %
         // 4 is 0; if the last char is not on this key, indexOf gives -1 and that char becomes the
         // first letter.
         int next = (letters.indexOf(this.text.charAt(this.text.length() - 1)) + 1) % letters.length();
         this.text = this.text.substring(0, this.text.length() - 1) + letters.charAt(next);
      } else if(this.text.length() < this.maxLength) {
         this.text = this.text + letters.charAt(0);
      }
      this.lastKey = key;
      this.keyTicks = 0;
      return false;
   }

   /** Opens the phone's own editor on this field; TextBoxListener brings the canvas back. */
   public void onSoftKey(int y) {
      if(this.editable && host != null) {
         TextBox box = new TextBox("", this.text, this.maxLength, this.inputMode == 2 ? TextField.PASSWORD : TextField.ANY);
         box.addCommand(new Command(LanguageStrings.getOk(), Command.OK, 1));
         box.addCommand(new Command(LanguageStrings.getBack(), Command.BACK, 2));
         box.setCommandListener(new TextBoxListener(this, box));
         canvas = AppSettings.instance;
         canvasId = host;
         Display.getDisplay(host).setCurrent(box);
      }
   }

   public void update() {
      ++this.keyTicks;
      ++this.frame;
   }

   public void paint(Graphics g) {
      String shown = this.text;
      if(this.inputMode == 2) {
         StringBuffer stars = new StringBuffer();
         for(int i = 0; i < shown.length(); ++i) {
            stars.append('*');
         }
         shown = stars.toString();
      }
      g.setColor(16777215);
      g.fillRect(this.x, this.y, this.width, this.height);
      if(this.showBorder) {
         g.setColor(this.isAttached() ? Palette.getFaceColor() : 10066329);
         g.drawRect(this.x, this.y, this.width - 1, this.height - 1);
      }
      // Long text shows its end, which is where typing goes.
      while(shown.length() > 0 && TextRenderer.getTextWidth(shown) > this.width - 8) {
         // A field 60 wide keeps dropping leading chars until the text measures 52 or less.
         shown = shown.substring(1);
      }
      g.setColor(0);
      TextRenderer.drawText(g, shown, this.x + 3, this.y + 3, 0);
      // frame comes from update(), so the caret shows for 5 frames in every 10, one pixel right of
      // the text drawn at x + 3.
      if(this.isAttached() && this.frame % 10 < 5) {
         int caretX = this.x + 4 + TextRenderer.getTextWidth(shown);
         g.drawLine(caretX, this.y + 3, caretX, this.y + this.height - 4);
      }
   }

   /** KEYS is never written, so it keeps its letters. */
   public static void cleanup() {
      typeSpeed = 3;
      platform = variant = keypadMode = 0;
      host = canvasId = null;
      canvas = null;
   }
}
