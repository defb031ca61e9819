/*
 * Checks that dispatchCleanup puts one class's static fields back to their load-time values, and
 * that a call matching no class changes nothing.
 */
package app.cleanup;

import static org.junit.Assert.assertEquals;

import bgxg.item.RankState;
import bpot.ui.LanguageStrings;
import bpot.ui.Palette;

import org.junit.Test;

/** dispatchCleanup(package code, group, index) resets the one class the numbers name. */
public class CleanupDispatcherTest {
   private static final int BGXG = 22236, BPOT = 28099, BPSM = 28196;

   @Test
   public void bpotClassIsBackToItsLoadTimeValues() {
      LanguageStrings.languageIndex = 0;
      // Under BPOT, group 0 and index 14 reach LanguageStrings, whose load-time languageIndex is
      // 2.
      CleanupDispatcher.dispatchCleanup(BPOT, 0, 14);
      assertEquals(2, LanguageStrings.languageIndex);

      Palette.index = 3;
      Palette.themeColors[0][0] = 1;
      CleanupDispatcher.dispatchCleanup(BPOT, 0, 10);
      assertEquals(0, Palette.index);
      assertEquals(15263976, Palette.themeColors[0][0]);
   }

   @Test
   public void wrongCodeGroupOrIndexChangesNothing() {
      LanguageStrings.languageIndex = 1;
      // Each triple misses by code, group or index, so none reaches LanguageStrings and the value
      // stays 1.
      int[][] calls = {{BPOT + 1, 0, 14}, {0, 0, 14}, {BPOT, 1, 14}, {BPOT, -1, 14},
            {BPOT, 0, 22}, {BPOT, 0, -1}, {BGXG, 1, 14}, {BGXG, 0, 40}, {BPSM, 1, 14}, {BPSM, 0, 75}};
      for(int i = 0; i < calls.length; ++i) {
         CleanupDispatcher.dispatchCleanup(calls[i][0], calls[i][1], calls[i][2]);
         assertEquals("call " + i, 1, LanguageStrings.languageIndex);
      }
      // Puts the load-time value back, since the order the tests run in is not fixed.
      LanguageStrings.languageIndex = 2;
   }

   @Test
   public void bgxgItemTableIsRestored() {
      String first = RankState.RANKS[0];
      RankState.RANKS[0] = "changed";
      CleanupDispatcher.dispatchCleanup(BGXG, 1, 36);
      // Neither call reaches RankState, so the changed entry stays until index 36 in group 0
      // restores it.
      CleanupDispatcher.dispatchCleanup(BGXG, 0, 40);
      assertEquals("changed", RankState.RANKS[0]);
      CleanupDispatcher.dispatchCleanup(BGXG, 0, 36);
      assertEquals(first, RankState.RANKS[0]);
   }

   @Test
   public void bpsmGameClassJustRuns() {
      // There are no asserts because these cleanup methods are empty, so the calls only need to
      // return.
      CleanupDispatcher.dispatchCleanup(BPSM, 0, 74);
      CleanupDispatcher.dispatchCleanup(BPSM, 0, 24);
   }
}
