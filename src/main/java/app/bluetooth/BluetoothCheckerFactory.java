/*
 * Builds a fresh BluetoothChecker on each get() call, taking the ToastHelper and BluetoothAdapter
 * from the two stored h.a.a objects.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;

import app.ui.dialog.ToastHelper;

public final class BluetoothCheckerFactory implements f.a.b_2 {
    public final h.a.a<BluetoothAdapter> bluetoothAdapterProvider;
    public final h.a.a<ToastHelper> feedbackProvider;

    /**
     * The first argument supplies the ToastHelper and the second the adapter, the reverse of the
     * checker's field order.
     */
    public BluetoothCheckerFactory(h.a.a<ToastHelper> lazy, h.a.a<BluetoothAdapter> lazy2) {
        this.feedbackProvider = lazy;
        this.bluetoothAdapterProvider = lazy2;
    }

    @Override
    public Object get() {
        return new BluetoothChecker(this.feedbackProvider.get(), this.bluetoothAdapterProvider.get());
    }
}
