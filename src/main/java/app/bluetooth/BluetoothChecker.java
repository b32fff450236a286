/*
 * Checks whether Bluetooth can be used, reporting problems through a ToastHelper and trying to
 * switch an adapter that is off back on.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;

import app.ui.dialog.ToastHelper;

import se.dravavia.utforarapp.R;

public class BluetoothChecker {

    public final BluetoothAdapter adapter;
    public ToastHelper feedback;

    public BluetoothChecker(ToastHelper feedbackDialog, BluetoothAdapter bluetoothAdapter) {
        this.feedback = feedbackDialog;
        this.adapter = bluetoothAdapter;
    }

    public boolean isBluetoothReady() {

        if (adapter == null) {
            feedback.showError(R.string.no_bluetooth);
            return false;
        }
        if (!adapter.isEnabled()) {
            feedback.showInfo(R.string.bluetooth_enabled);
            // The result is whatever enable() returns, so true only means switching on has begun,
            // not that the adapter is already on.
            return adapter.enable();
        }
        return true;
    }
}
