/*
 * Tests RankState.updateRank, which turns total experience into a level, the width of that level,
 * a progress percent and a rank index that moves only from level 3 upward.
 */
package bgxg.item;

import static org.junit.Assert.*;

import org.junit.Test;

public class RankStateTest {
   @Test
   public void experienceGivesLevelAndPercent() {
      RankState state = new RankState();
      // 250 falls in level 2, which runs from 100 to 300: levelExp is that 200-point width, and
      // being 150 points into it gives 75 percent.
      state.updateRank(250);
      assertEquals(2, state.stats.level);
      assertEquals(200, state.stats.levelExp);
      assertEquals(75, state.stats.percent);
   }

   @Test
   public void rankStepsEveryThreeLevelsFromLevel3UpTo14() {
      RankState state = new RankState();
      for(int rank = 0; rank <= 14; ++rank) {
         // Level n starts at 50 * n * (n - 1) experience.
         int level = 3 + 3 * rank;
         state.updateRank(50 * level * (level - 1));
         assertEquals(level, state.stats.level);
         // Rank r begins exactly at level 3 + 3r, so one point less falls back a rank, and level
         // 60 still reports the top rank 14.
         assertEquals(rank, state.rankIndex);
         if(rank > 0) {
            state.updateRank(50 * level * (level - 1) - 1);
            assertEquals(rank - 1, state.rankIndex);
         }
      }
      state.updateRank(50 * 60 * 59);
      assertEquals(14, state.rankIndex);
      // Below level 3 the previous rank is kept.
      state.updateRank(250);
      assertEquals(14, state.rankIndex);
   }
}
