/*
 * Declares a single abstract no-argument action, run by calling perform.
 */
package app.bluetooth.source;

abstract public class Action2 {
    abstract public void perform();
}
