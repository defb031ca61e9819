/*
 * Plain mutable record of three ints; nothing checks their ranges.
 */
package bgxg.item;

/**
 * A level, the experience that level needs, and the progress within it as a percentage.
 */
public final class LevelInfo {
   public int level;
   public int levelExp;
   public int percent;
}
