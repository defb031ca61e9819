/*
 * Four no-argument actions, one per action panel button, implemented by each target.
 */
package bgxg.item;

/**
 * What an action panel's buttons act on.
 */
public interface ActionTarget {
   void invoke();

   void kill();

   void lock();

   void move();
}
