/*
 * The four user levels: UNKNOWN, NORMAL, ADMIN and UPGRADE.
 */
package app.ble.lock.model;

public enum UserLevel {
    UNKNOWN,
    NORMAL,
    ADMIN,
    UPGRADE
}
