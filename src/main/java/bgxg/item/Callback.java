/*
 * One no-argument run method, used for panel buttons and for message-dismiss hooks.
 */
package bgxg.item;

/**
 * Something to run later: a button press, or what follows a dismissed message.
 */
public interface Callback {
   void run();
}
