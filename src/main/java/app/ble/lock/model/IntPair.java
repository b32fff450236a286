/*
 * Immutable pair of a parameter type and its int value, the form LockConfig reads and writes.
 */
package app.ble.lock.model;

public class IntPair {
    public final int type;
    public final int value;

    public IntPair(int type, int value) {
        this.type = type;
        this.value = value;
    }
}
