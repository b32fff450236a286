package app.data.repository;

/**
 * LockManager itself raises only CONNECTION_FAILED. Reordering constants changes their ordinal()
 * values.
 */
public enum LockError
{
    /**
     * Unknown error code.
     */
    UNKNOWN,
    /**
     * Connection to Bluetooth device failed.
     */
    CONNECTION_FAILED,
    /**
     * Timed out while trying to execute the operation to the lock.
     */
    TIMED_OUT,
    /**
     * Provided keys are invalid.
     */
    INVALID_KEYS,
    /**
     * The keys have (or will) be expired.
     */
    EXPIRED_KEYS,
    /**
     * Failed to clear the blacklist.
     */
    CLEAR_BLACKLIST_FAILED,
    /**
     * Failed to add to the blacklist.
     */
    ADD_BLACKLIST_FAILED,
    /**
     * Battery is too low to perform the operation
     */
    BATTERY_DEAD,
    SECURE_LOCK_FAILED,
    DOOR_OPEN_ERROR,
    HARDWARE_ERROR, TBDN_MISSING
}
