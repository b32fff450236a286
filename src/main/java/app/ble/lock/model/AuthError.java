/*
 * Lists the authentication errors: an expired key and an invalid key.
 */
package app.ble.lock.model;

public enum AuthError {
    AUTH_EXPIRED_KEY,
    AUTH_INVALID_KEY
}
