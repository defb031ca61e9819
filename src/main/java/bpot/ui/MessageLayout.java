/*
 * Panel whose content width is panelWidth - 30 clamped to 100..180 and centred by gapX. Added
 * widgets are tracked in a second list as well as the base items, and contentHeight follows the
 * last widget added.
 */
package bpot.ui;

import java.util.Vector;

public class MessageLayout extends Panel {
   public int width;
   public int gapX;
   public int contentHeight;
   private Vector items2 = new Vector();

   public MessageLayout() {
      this.width = Panel.panelWidth - 30;
      if(this.width < 100) {
         this.width = 100;
      }

      if(this.width > 180) {
         this.width = 180;
      }

      // With panelWidth 240 the width is clamped to 180 and gapX is (240 - 180) >> 1 = 30; with
      // 120 it rises to 100 and gapX is 10.
      this.gapX = Panel.panelWidth - this.width >> 1;
      this.contentHeight = 5;
   }

   public final void addItem(Widget widget) {
      // A widget already present is ignored.
      if(!this.items2.contains(widget)) {
         widget.owner = this;
         this.items2.addElement(widget);
         items.addElement(widget);
         // Set from the most recently added widget, its bottom plus 10, not from the tallest.
         this.contentHeight = widget.y + widget.height + 2 + 8;
      }
   }

   public final void removeItem(Widget widget) {
      this.items2.removeElement(widget);
      super.removeItem(widget);
   }
}
