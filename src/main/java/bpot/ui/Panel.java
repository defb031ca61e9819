/*
 * Holds the widgets of one tab and routes painting, keys and pointer events to them. Widgets sit
 * in a Vector in add order, which is also their paint order, and selectedIndex names the focused
 * one. Key handling uses that selection to decide whether a key goes to the widget, moves the
 * focus or runs a soft key. A pointer press picks the topmost widget under the point and keeps it
 * until release.
 */
package bpot.ui;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A tab's content: a list of widgets with one selected, and three soft keys. Up and down move the
 * selection among focusable widgets, fire goes to the centre key, and the footer shows the key
 * labels.
 */
public class Panel {
   /**
    * panelWidth and panelHeight give the clip each widget is painted in, after the shift by topY.
    */
   public static int panelWidth;
   public static int panelHeight;
   public static int titleHeight;
   public static int itemGap;
   /**
    * Added before widgets are painted, so a widget at y 0 lands at screen y topY.
    */
   public static int topY;

   public String title = "";
   public MenuItem leftKey;
   public MenuItem centerKey;
   public MenuItem rightKey;
   public boolean locked;
   public boolean repaintNeeded;
   public boolean showClock;
   public boolean wrapSelection;
   /** Set when the tab has news; the tab blinks until it is shown with keys active. */
   public boolean dirty;
   public boolean flinging;
   public int flingTarget;
   public int flingStep;
   public Vector items = new Vector();
   /**
    * Index into items of the focused widget, or -1 for none; removeItem keeps it in range.
    */
   public int selectedIndex = -1;
   private Widget pressedItem;

   /** Draws the footer bar across the bottom of the screen. */
   public static void paintBars(Graphics g) {
      // Each band is titleHeight / 8 high plus one, so integer rounding leaves no gaps. Example:
      // titleHeight 20 puts a 1 px line in colour slot 8 at top, then bands at 1, 3, 6, 8, 11, 13,
      // 16 and 18 below it, each 3 px high.
      int top = AppSettings.screenHeight - titleHeight;
      g.setColor(Palette.themeColors[Chat.theme][8]);
      g.fillRect(0, top, AppSettings.screenWidth, 1);
      for(int i = 0; i < 8; ++i) {
         g.setColor(Palette.themeColors[Chat.theme][i]);
         g.fillRect(0, top + 1 + i * titleHeight / 8, AppSettings.screenWidth, titleHeight / 8 + 1);
      }
   }

   public void addItem(Widget widget) {
      // A widget already in the list is ignored, so adding it twice neither duplicates it nor
      // changes its owner.
      if(!this.items.contains(widget)) {
         widget.owner = this;
         this.items.addElement(widget);
      }
   }

   public void removeItem(Widget widget) {
      int index = this.items.indexOf(widget);
      if(index != -1) {
         this.items.removeElementAt(index);
         // Keeps the same widget selected when an earlier one goes. Example: with 2 selected,
         // removing index 0 leaves 1 selected. Removing the selected widget moves focus to the one
         // before it, except at index 0, where the next widget takes its place.
         if(this.selectedIndex >= index && this.selectedIndex > 0) {
            --this.selectedIndex;
         }
         // An emptied list ends with -1.
         if(this.selectedIndex >= this.items.size()) {
            this.selectedIndex = this.items.size() - 1;
         }
      }
   }

   /**
    * Unlike moveSelection, this does not check focusable; an unknown widget leaves the selection
    * as it was.
    */
   public void selectItem(Widget widget) {
      int index = this.items.indexOf(widget);
      if(index != -1) {
         this.selectedIndex = index;
      }
   }

   private Widget selected() {
      return this.selectedIndex >= 0 && this.selectedIndex < this.items.size() ? (Widget)this.items.elementAt(this.selectedIndex) : null;
   }

   private void moveSelection(int step) {
      // Stops at the first focusable widget in the step direction; with none, the selection stays
      // and there is no wrap. Example: label, field, label, choice with 1 selected and step 1 skip
      // index 2 and select 3.
      for(int i = this.selectedIndex + step; i >= 0 && i < this.items.size(); i += step) {
         if(((Widget)this.items.elementAt(i)).focusable) {
            this.selectedIndex = i;
            return;
         }
      }
   }

   public void paint(Graphics g) {
      this.paintHeader(g);
      g.translate(0, topY);
      // The focus mark is drawn after all widgets, so it sits on top of them.
      Widget focused = this.selected();
      for(int i = 0; i < this.items.size(); ++i) {
         Widget widget = (Widget)this.items.elementAt(i);
         widget.update();
         // Set again for every widget, since a widget's paint may change the clip.
         g.setClip(0, 0, panelWidth, panelHeight);
         widget.paint(g);
      }
      g.setClip(0, 0, panelWidth, panelHeight);
      if(focused != null) {
         focused.paintFocus(g);
      }
      g.translate(0, -topY);
   }

   /** The footer: its bar and the labels of the soft keys. */
   public void paintHeader(Graphics g) {
      paintBars(g);
      // Centres the text in the bar. Example: screenHeight 320, titleHeight 20 and fontHeight 14
      // give y = 320 - 10 - 7 = 303.
      int y = AppSettings.screenHeight - (titleHeight >> 1) - (BuddyScreen.fontHeight >> 1);
      g.setColor(0);
      if(this.leftKey != null) {
         TextUtil.drawText(g, this.leftKey.label, 4, y, 0);
      }
      MenuItem center = this.centerSoftKey();
      if(center != null) {
         TextUtil.drawText(g, center.label, AppSettings.screenWidth >> 1, y, 1);
      }
      MenuItem right = this.rightSoftKey();
      if(right != null) {
         TextUtil.drawText(g, right.label, AppSettings.screenWidth - 4 - TextUtil.measureWidth(right.label), y, 0);
      }
   }

   private MenuItem centerSoftKey() {
      Widget focused = this.selected();
      // A focused widget's rightAction takes the centre slot, both for the label and for fire.
      return focused != null && focused.rightAction != null ? focused.rightAction : this.centerKey;
   }

   /** A text field with text in it puts its Delete key on the right. */
   private MenuItem rightSoftKey() {
      Widget focused = this.selected();
      return focused instanceof InputField && ((InputField)focused).getText().length() > 0 ? ((InputField)focused).softKey : this.rightKey;
   }

   private static void run(MenuItem key) {
      if(key != null && key.action != null) {
         key.action.execute();
      }
   }

   /**
    * Soft keys, typed keys, up, down and fire. Returns true when left and right are free for the
    * tab strip.
    */
   public boolean handleKeys(boolean[] pressed, boolean[] held, int[] codes) {
      // Read once, so every key in this call goes to the widget focused when it began, even after
      // up or down moves the selection.
      Widget focused = this.selected();
      // Soft keys are cleared and end the call at once; other flags set in the same call are left
      // untouched.
      if(pressed[17]) {
         pressed[17] = false;
         run(this.leftKey);
         return false;
      }
      if(pressed[18]) {
         pressed[18] = false;
         run(this.rightSoftKey());
         return false;
      }
      // A typed code is delivered once, then zeroed.
      if(focused != null && codes[0] != 0) {
         focused.handleKey(codes[0]);
         codes[0] = 0;
      }
      for(int key = 12; key <= 13; ++key) {
         if(pressed[key]) {
            pressed[key] = false;
            // With no focus, up and down just move. Otherwise the widget sees the key first, and
            // the selection moves only if it returns true and is not scrollable.
            if(focused == null || focused.handleKey(key) && !focused.scrollable) {
               this.moveSelection(key == 12 ? -1 : 1);
            }
         } else if(held[key] && focused != null) {
            focused.onKeyHold(key);
         }
      }
      if(pressed[16]) {
         pressed[16] = false;
         if(focused == null || focused.handleKey(16)) {
            run(this.centerSoftKey());
         }
      }
      for(int key = 14; key <= 15; ++key) {
         // Left and right flags are not cleared here. A focused widget that returns false keeps
         // the key, and false tells the caller not to switch tabs.
         if(pressed[key] && focused != null && !focused.handleKey(key)) {
            return false;
         }
      }
      return true;
   }

   private Widget itemAt(int x, int y) {
      // Searches from the last widget, so where widgets overlap the one painted last wins; the
      // right and bottom edges are excluded.
      for(int i = this.items.size() - 1; i >= 0; --i) {
         Widget widget = (Widget)this.items.elementAt(i);
         if(x >= widget.x && x < widget.x + widget.width && y >= widget.y && y < widget.y + widget.height) {
            return widget;
         }
      }
      return null;
   }

   /** A tap selects the widget under it; a widget that does not scroll acts on it at once. */
   public void pointerPressed(int x, int y) {
      this.pressedItem = this.itemAt(x, y);
      if(this.pressedItem != null) {
         if(this.pressedItem.focusable) {
            this.selectItem(this.pressedItem);
         }
         this.pressedItem.onPointerPress(x - this.pressedItem.x, y - this.pressedItem.y);
         if(this.pressedItem.focusable && !this.pressedItem.scrollable) {
            this.pressedItem.onSoftKey(y - this.pressedItem.y);
         }
      }
   }

   public void pointerReleased(int x, int y) {
      // Acts on the widget that was pressed, wherever the pointer is now, and only for widgets
      // that did not already act on press.
      if(this.pressedItem != null && (this.pressedItem.scrollable || !this.pressedItem.focusable)) {
         this.pressedItem.onSoftKey(y - this.pressedItem.y);
      }
      this.pressedItem = null;
   }

   public void pointerDragged(int x, int y) {
      if(this.pressedItem != null) {
         this.pressedItem.onPointerDrag(x - this.pressedItem.x, y - this.pressedItem.y);
      }
   }

   /** Starts the slide of a tab switch; direction -1 comes from the left, 1 from the right. */
   public void fling(int direction) {
      this.flinging = true;
      // Target and step have opposite signs. Example: direction 1 gives target -100 and step 20.
      this.flingTarget = -direction * 100;
      this.flingStep = direction * 20;
   }

   public static void cleanup() {
      // Anything that sizes itself from these values before they are set again gets zero.
      panelWidth = panelHeight = titleHeight = itemGap = topY = 0;
   }
}
