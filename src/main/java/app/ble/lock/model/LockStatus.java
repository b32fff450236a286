/*
 * Mutable result record: a ResultCode, a BatteryLevel, a retry count and two millisecond
 * durations.
 */
package app.ble.lock.model;

public class LockStatus {
    public ResultCode result;
    public BatteryLevel batteryLevel;
    public int retries;
    public int timeoutMs;
    public int delayMs;
}
