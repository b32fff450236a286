/*
 * Dagger factory that builds a LockConnector on each get, passing the context, Bluetooth adapter,
 * data manager and Bluetooth checker from its providers in the constructor's order.
 */
package app.data.repository;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.bluetooth.BluetoothChecker;

import se.dravavia.utforarapp.data.DataManager;

public final class LockConnectorFactory implements Factory {

    public final Provider<Context> contextProvider;
    public final Provider<BluetoothAdapter> adapterProvider;
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<BluetoothChecker> permissionProvider;

    public LockConnectorFactory(
            Provider<Context> contextProvider,
            Provider<BluetoothAdapter> adapterProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<BluetoothChecker> permissionProvider)
    {
        this.contextProvider = contextProvider;
        this.adapterProvider = adapterProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.permissionProvider = permissionProvider;
    }

    /**
     * Each call queries all four providers and constructs a new connector; nothing is cached here.
     */
    @Override public Object get() {
        return new LockConnector(
                contextProvider.get(),
                adapterProvider.get(),
                dataManagerProvider.get(),
                permissionProvider.get());
    }

}
