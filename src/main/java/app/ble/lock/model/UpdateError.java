/*
 * Upload failures; GattConnection maps device codes 4 to 9, and any unknown code, onto these.
 */
package app.ble.lock.model;

public enum UpdateError {
    INVALID_FW_SIZE,
    INVALID_COMMAND,
    FW_WRITE_OVERFLOW,
    BAD_TRANSFER_CRC,
    BAD_FLASH_CRC,
    NO_VALID_FW,
    INVALID_RESPONSE
}
