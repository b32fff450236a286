/*
 * Callback with separate methods for confirm and for cancel.
 */
package app.bluetooth;

public interface ConfirmationListener {
    void onConfirm();
    void onCancel();
}
