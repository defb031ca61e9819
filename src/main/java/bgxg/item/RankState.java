/*
 * Turns an experience total into a level, in-level progress and a rank index. updateRank writes
 * its results into the shared stats object and rankIndex; the other fields are only declared here.
 * RANKS holds the rank names, filled by cleanup from the static initialiser.
 */
package bgxg.item;

public final class RankState {
   public int exp = -1;
   public byte rankIndex;
   public String name;
   public LevelInfo stats = new LevelInfo();
   public byte levelPercent;
   public int total;
   public boolean maxed;
   public static String[] RANKS;

   /**
    * Level n needs n * 100 more points: 250 spends 100 on level 1, leaving 150, which is short of
    * level 2's 200, so level is 2, levelExp 200 and percent 150 * 100 / 200 = 75.
    */
   public final void updateRank(int remaining) {
      byte spare = 0;
      int level = 1;

      int threshold;
      while(true) {
         threshold = level * 100;
         int rest;
         // Each level costs 100 more than the previous one; the leftover gives the progress percentage.
         if((rest = remaining - threshold) < 0) {
            this.stats.level = level;
            this.stats.levelExp = level * 100;
            this.stats.percent = remaining * 100 / this.stats.levelExp;
            // From level 3 the rank index climbs by one every three levels: 3 to 5 give 0, 6 to 8
            // give 1, and so on up to 42 to 44 giving 13; 45 and above give 14.
            if(this.stats.level >= 45) {
               this.rankIndex = 14;
               return;
            }

            if(this.stats.level >= 42) {
               this.rankIndex = 13;
               return;
            }

            if(this.stats.level >= 39) {
               this.rankIndex = 12;
               return;
            }

            if(this.stats.level >= 36) {
               this.rankIndex = 11;
               return;
            }

            if(this.stats.level >= 33) {
               this.rankIndex = 10;
               return;
            }

            if(this.stats.level >= 30) {
               this.rankIndex = 9;
               return;
            }

            if(this.stats.level >= 27) {
               this.rankIndex = 8;
               return;
            }

            if(this.stats.level >= 24) {
               this.rankIndex = 7;
               return;
            }

            if(this.stats.level >= 21) {
               this.rankIndex = 6;
               return;
            }

            if(this.stats.level >= 18) {
               this.rankIndex = 5;
               return;
            }

            if(this.stats.level >= 15) {
               this.rankIndex = 4;
               return;
            }

            if(this.stats.level >= 12) {
               this.rankIndex = 3;
               return;
            }

            if(this.stats.level >= 9) {
               this.rankIndex = 2;
               return;
            }

            if(this.stats.level >= 6) {
               this.rankIndex = 1;
               return;
            }

            if(this.stats.level >= 3) {
               this.rankIndex = 0;
               return;
            }
            // Below level 3 the loop ends here and rankIndex keeps whatever value it had.
            break;
         }

         ++level;
         remaining = rest;
      }

   }

   /**
    * Restores the rank names, as at class load.
    */
   public static void cleanup() {
      RANKS = new String[]{"Tập sự", "Binh nhì", "Binh nhất", "Hạ sĩ", "Trung sĩ", "Thượng sĩ", "Thiếu úy", "Trung úy", "Đại úy", "Thiếu tá", "Trung tá", "Đại tá", "Thiếu tướng", "Trung tướng", "Đại tướng", "Liệt sĩ"};
   }

   static {
      cleanup();
   }
}
