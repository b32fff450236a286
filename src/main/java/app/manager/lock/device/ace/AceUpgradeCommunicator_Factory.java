package app.manager.lock.device.ace;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import app.alarm.service.ServerActions;
import app.ble.gatt.LockConnection;
import app.bluetooth.MainThreadHandler;
import app.lock.operation.ace.AceUpgradeCommunicator;
import app.session.SessionUserPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;
import se.dravavia.utforarapp.data.DataManager;

public final class AceUpgradeCommunicator_Factory implements Factory<AceUpgradeCommunicator> {
    private final Provider<Context> applicationProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<ServerActions> serverActionsProvider;
    private final Provider<LockConnection> bleManagerProvider;
    private final Provider<MainThreadHandler> mainThreadHandlerProvider;
    private final Provider<SessionUserPrefs> preferencesProvider;
    private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

    public AceUpgradeCommunicator_Factory(Provider<Context> applicationProvider, Provider<DataManager> dataManagerProvider, Provider<ServerActions> serverActionsProvider, Provider<LockConnection> bleManagerProvider, Provider<MainThreadHandler> mainThreadHandlerProvider, Provider<SessionUserPrefs> preferencesProvider, Provider<BluetoothAdapter> bluetoothAdapterProvider) {
        this.applicationProvider = applicationProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.serverActionsProvider = serverActionsProvider;
        this.bleManagerProvider = bleManagerProvider;
        this.mainThreadHandlerProvider = mainThreadHandlerProvider;
        this.preferencesProvider = preferencesProvider;
        this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    }

    @Override
    public AceUpgradeCommunicator get() {
        return new AceUpgradeCommunicator(applicationProvider.get(), dataManagerProvider.get(), serverActionsProvider.get(), bleManagerProvider.get(), mainThreadHandlerProvider.get(), preferencesProvider.get(), bluetoothAdapterProvider.get());
    }
}
