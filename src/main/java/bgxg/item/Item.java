/*
 * Keeps the item catalogue and draws item icons. Each of the sixteen types has a name in NAMES and
 * entries in the static COSTS and USES tables, which the constructor copies into an instance's
 * cost and cooldown. Icons are 16-by-16 cells stacked in one image, drawn one at a time or as a
 * grid that wraps after columns cells. cleanup fills the tables, icon image and grid layout and
 * runs from the static initialiser, so they are set before the first item is built.
 */
package bgxg.item;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Item {
   public static final String[] NAMES = new String[]{"Phục hồi HP", "Teleport", "Bắn x2", "Di chuyển x2", "Tàng hình", "Ngưng gió", "Bom phá đất", "Lựu đạn", "Bom hủy diệt", "Tơ nhện", "HP đồng đội", "Đạn trái phá", "Túi đựng item 1", "Túi đựng item 2", "Rock man", "Cyber girl"};
   private static Image ICONS;
   private static byte[] USES;
   private static byte[] COSTS;
   public byte useCount;
   public byte cooldown;
   public boolean isBomb;
   public byte type;
   public byte count;
   public byte level;
   public short price;
   public String itemName;
   public byte cost;
   public boolean isConsumable;
   private static int gap;
   static int columns;

   /**
    * type indexes all three tables, so it must be 0 to 15 or an ArrayIndexOutOfBoundsException is
    * thrown; useCount and level start at 0.
    */
   public Item(byte type, byte count, short price) {
      this.type = type;
      this.count = count;
      this.useCount = 0;
      this.level = 0;
      this.price = price;
      this.itemName = NAMES[type];
      this.cost = COSTS[type];
      this.cooldown = USES[type];
      // Types 0 and 1 become consumable with count forced to 99 whatever was passed; types 12 and
      // 13 set isBomb, 13 falling through into 12's case; every other type keeps the given count.
      switch(this.type) {
      case 0:
         this.isConsumable = true;
         this.count = 99;
         return;
      case 1:
         this.isConsumable = true;
         this.count = 99;
         return;
      case 13:
         this.isBomb = true;
      case 12:
         this.isBomb = true;
      default:
      }
   }

   public static void drawIcon(Graphics g, int type, int x, int y) {
      // The source cell's y is 16 * (type + 2), so the sheet's first two cells are skipped: type 0
      // is read from y 32, type 3 from y 80.
      g.drawRegion(ICONS, 0, 16 * (type + 2), 16, 16, 0, x, y, 0);
   }

   public final void drawIconAt(Graphics g, int x, int y) {
      g.drawRegion(ICONS, 0, 16 * (this.type + 2), 16, 16, 0, x, y, 0);
   }

   /**
    * Lays types out row by row with cells 16 + gap apart; with gap 2 and columns 3, index 4 lands
    * at column 1, row 1, that is (x + 18, y + 18). A negative selected highlights nothing.
    */
   public static void drawIconGrid(Graphics g, int[] types, int selected, int x, int y) {
      int column = 0;
      int row = 0;

      for(int index = 0; index < types.length; ++index) {
         int cellX = x + column * (16 + gap);
         int cellY = y + row * (16 + gap);
         if(selected >= 0 && index == selected) {
            // The fill behind the selected cell alternates two colours: frameCount % 5 of 3 or 4
            // gives the first, 0 to 2 the second; it reaches gap / 2 beyond the icon on each side.
            g.setColor(GameScreen.frameCount % 5 > 2?16776960:16711680);
            g.fillRect(cellX - gap / 2, cellY - gap / 2, 16 + gap, 16 + gap);
         }

         g.drawRegion(ICONS, 0, 16 * (types[index] + 2), 16, 16, 0, cellX, cellY, 0);
         ++column;
         if(column > columns - 1) {
            column = 0;
            ++row;
         }
      }

   }

   /**
    * Restores the static tables and layout and reloads the icons, as at class load.
    */
   public static void cleanup() {
      ICONS = Images.load("/gui/item.png");
      USES = new byte[]{2, 99, 1, 1, 1, 1, (byte)1, (byte)1, (byte)1, (byte)1, (byte)1, (byte)1, -1, -1, -1, -1};
      COSTS = new byte[]{0, 0, 30, 20, 20, 20, 30, 10, 10, 30, 30, 10, 50, 50, 10, 10};
      gap = 2;
      columns = 3;
   }

   static {
      cleanup();
   }
}
