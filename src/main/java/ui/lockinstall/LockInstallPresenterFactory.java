/*
 * Builds a new LockInstallPresenter from five providers. The providers are read only in get, so
 * each call fetches fresh dependencies and returns a new presenter; nothing is cached here.
 */
package ui.lockinstall;

import f.a.b_2;

import h.a.a;

import app.alarm.service.ServerActions;
import app.bluetooth.BluetoothChecker;
import app.data.repository.LockConnector;
import ui.navigation.Navigator;

import se.dravavia.utforarapp.data.DataManager;

public final class LockInstallPresenterFactory implements b_2 {
    public final a<DataManager> dataManagerProvider;
    public final a<ServerActions> actionQueueProvider;
    /**
     * Supplies the Navigator passed as the presenter's third argument.
     */
    public final a<Navigator> schedulersProvider;
    public final a<LockConnector> lockManagerProvider;
    public final a<BluetoothChecker> sessionTrackerProvider;

    public LockInstallPresenterFactory(a<DataManager> dataManagerProvider, a<ServerActions> actionQueueProvider, a<Navigator> schedulersProvider, a<LockConnector> lockManagerProvider, a<BluetoothChecker> sessionTrackerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.actionQueueProvider = actionQueueProvider;
        this.schedulersProvider = schedulersProvider;
        this.lockManagerProvider = lockManagerProvider;
        this.sessionTrackerProvider = sessionTrackerProvider;
    }

    @Override
    public Object get() {
        // The argument order follows the constructor: DataManager, ServerActions, Navigator,
        // LockConnector, BluetoothChecker.
        return new LockInstallPresenter(dataManagerProvider.get(), actionQueueProvider.get(), schedulersProvider.get(), lockManagerProvider.get(), sessionTrackerProvider.get());
    }
}
