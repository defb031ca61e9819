/*
 * Single command interface: menu keys, prompts, listeners and callbacks all call execute() with no
 * arguments.
 */
package bpot.ui;

public interface Action {
    void execute();
}
