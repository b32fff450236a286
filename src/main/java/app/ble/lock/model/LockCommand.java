/*
 * The three lock actions: LOCK, UNLOCK and CALIBRATE.
 */
package app.ble.lock.model;

public enum LockCommand {
    LOCK,
    UNLOCK,
    CALIBRATE
}
