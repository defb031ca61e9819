/*
 * Base class for panel items. Subclasses override the empty hooks they need. Panel calls update
 * and paint each frame, handleKey for keys, and the pointer hooks with widget-relative
 * coordinates.
 */
package bpot.ui;

import javax.microedition.lcdui.Graphics;

/**
 * One item of a Panel. Coordinates are in panel space, with y measured from Panel.topY. Key
 * numbers are the AppSettings slots (12 up, 13 down, 14 left, 15 right, 16 fire) or, for a typed
 * key, its key code.
 */
public abstract class Widget {
   /**
    * x, y, width and height form the rectangle Panel.itemAt tests, with the right and bottom edges
    * excluded.
    */
   public int x;
   public int y;
   public int width;
   public int height;
   /**
    * Only focusable widgets are reached by up and down and selected by a tap.
    */
   public boolean focusable = true;
   public boolean clickable;
   /** A scrollable widget keeps up and down for itself and takes taps on release. */
   public boolean scrollable;
   /** Replaces the panel's centre key while this widget has the focus. */
   public MenuItem rightAction;
   /**
    * Set by Panel.addItem; Panel.removeItem leaves it set.
    */
   public Panel owner;

   /**
    * Leaves the bounds at zero and focusable true until setBounds is called.
    */
   public Widget() {
   }

   public Widget(int x, int y, int width, int height, boolean focusable) {
      this.setBounds(x, y, width, height);
      this.focusable = focusable;
   }

   public void setBounds(int x, int y, int width, int height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   public void setY(int y) {
      this.y = y;
   }

   /** True while this widget is the selected item of its panel. */
   public boolean isAttached() {
      // False once the widget is removed or another item is selected, even though owner stays set.
      return this.owner != null && this.owner.selectedIndex >= 0 && this.owner.selectedIndex < this.owner.items.size()
            && this.owner.items.elementAt(this.owner.selectedIndex) == this;
   }

   /** Returns true when the panel may still act on the key itself. */
   public boolean handleKey(int key) {
      // The default true lets the panel move the selection on up and down and run the centre key
      // on fire.
      return true;
   }

   /** A tap on the widget; y is relative to the widget's top. */
   public void onSoftKey(int y) {
   }

   /**
    * Called each frame a key is held but not newly pressed, and only for up and down.
    */
   public void onKeyHold(int key) {
   }

   public void onPointerPress(int x, int y) {
   }

   public void onPointerDrag(int x, int y) {
   }

   public void paint(Graphics g) {
   }

   /**
    * Called after all widgets are painted, with the same clip, so the mark lands on top.
    */
   public void paintFocus(Graphics g) {
   }

   /** Called once a frame. */
   public void update() {
   }
}
