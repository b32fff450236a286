/*
 * Holds a battery reading as a percent value and a BatteryLevel.
 */
package app.ble.lock.model;

public class BatteryStatus {
    public int percent;
    public BatteryLevel level;
}
