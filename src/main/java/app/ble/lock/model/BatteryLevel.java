/*
 * Four battery levels, from GOOD through LOW and WARN to BAD.
 */
package app.ble.lock.model;

public enum BatteryLevel {
    GOOD,
    LOW,
    WARN,
    BAD
}
