/*
 * Static color tables stored as 0xRRGGBB ints. The six getters always return element 0 of their
 * four-entry arrays. themeColors holds one nine-color row per theme, indexed by Chat.theme, and
 * ChoiceBox paints its gradient bands from the first eight entries. The static initializer runs
 * cleanup, so the tables exist before first use.
 */
package bpot.ui;

public final class Palette {

   public static int index = 0;
   private static int[] borderColors = new int[]{16777183, 16776668, 16776668, 16776668};
   private static int[] textColors = new int[]{10801635, 11202233, 15706591, 12896979};
   private static int[] selectColors = new int[]{14150385, 14548973, 16768495, 15395825};
   private static int[] shadowColors = new int[]{8558591, 6999956, 13658277, 9541287};
   private static int[] fillColors = new int[]{16777215, 16777215, 16777215, 16777215};
   private static int[] faceColors = new int[]{5473209, 5347439, 11549036, 6843009};
   public static int[] highlightColors;
   private static int[] theme1Colors;
   private static int[] theme2Colors;
   private static int[] theme3Colors;
   private static int[] theme4Colors;
   private static int[] theme5Colors;
   public static int[][] themeColors;

   static {
      cleanup();
   }

   public static int getFaceColor() {
      return faceColors[0];
   }

   public static int getTextColor() {
      return textColors[0];
   }

   public static int getShadowColor() {
      return shadowColors[0];
   }

   public static int getFillColor() {
      return fillColors[0];
   }

   public static int getSelectColor() {
      return selectColors[0];
   }

   public static int getBorderColor() {
      return borderColors[0];
   }

   /**
    * Rebuilds highlightColors and the five theme rows as fresh arrays, which discards any runtime
    * edits. themeColors is assembled last because it holds references to these new rows.
    */
   public static void cleanup() {
      index = 0;
      highlightColors = new int[]{15334637, 16121591, 14941159, 13564118, 11990466, 13367507, 14416609, 15334637};
      theme1Colors = new int[]{15263976, 14277081, 13158600, 11776947, 12961221, 13816530, 14606046, 15263976, 7105644};
      theme2Colors = new int[]{16765345, 16760458, 16756079, 16750929, 16755052, 16758400, 16763025, 16765345, 14513412};
      theme3Colors = new int[]{16235202, 16101559, 15898274, 15894932, 15898274, 16098476, 16101559, 16235202, 11037554};
      theme4Colors = new int[]{14469358, 14204907, 13216228, 12885729, 13216228, 13808872, 14204907, 14469358, 8547985};
      theme5Colors = new int[]{11590911, 10736127, 8635903, 7584511, 8635903, 9751295, 10736127, 11590911, 4621504};
      // The row order defines theme numbers 0 to 4, the range that ThemeCycleAction wraps within.
      themeColors = new int[][]{theme1Colors, theme2Colors, theme3Colors, theme4Colors, theme5Colors};
   }
}
