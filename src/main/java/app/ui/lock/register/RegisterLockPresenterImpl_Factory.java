package app.ui.lock.register;

import app.alarm.service.ServerActions;
import app.bluetooth.BluetoothChecker;
import app.data.repository.LockConnector;
import f.a.b_2;
import javax.inject.Provider;
import se.dravavia.utforarapp.data.DataManager;
import ui.navigation.Navigator;

public final class RegisterLockPresenterImpl_Factory implements b_2<RegisterLockPresenterImpl> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<ServerActions> serverActionsProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<LockConnector> lockConnectorProvider;
    private final Provider<BluetoothChecker> bluetoothCheckerProvider;

    public RegisterLockPresenterImpl_Factory(Provider<DataManager> dataManagerProvider, Provider<ServerActions> serverActionsProvider, Provider<Navigator> navigatorProvider, Provider<LockConnector> lockConnectorProvider, Provider<BluetoothChecker> bluetoothCheckerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.serverActionsProvider = serverActionsProvider;
        this.navigatorProvider = navigatorProvider;
        this.lockConnectorProvider = lockConnectorProvider;
        this.bluetoothCheckerProvider = bluetoothCheckerProvider;
    }

    @Override
    public RegisterLockPresenterImpl get() {
        return new RegisterLockPresenterImpl(dataManagerProvider.get(), serverActionsProvider.get(), navigatorProvider.get(), lockConnectorProvider.get(), bluetoothCheckerProvider.get());
    }
}
