/*
 * Static helpers: focus means attached, and setting focus asks the owner to select the widget,
 * skipping widgets without an owner.
 */
package bpot.ui;

/** The focus of a widget within its panel. */
final class Focus {
   static boolean isFocused(Widget widget) {
      return widget.isAttached();
   }

   static void setFocus(Widget widget) {
      if(widget.owner != null) {
         widget.owner.selectItem(widget);
      }
   }

   static void activate(Widget widget) {
      setFocus(widget);
   }
}
