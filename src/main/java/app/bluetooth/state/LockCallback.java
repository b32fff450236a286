package app.bluetooth.state;

/**
 * Marker interface with no members; implementing it adds no methods.
 */
public interface LockCallback {
}
