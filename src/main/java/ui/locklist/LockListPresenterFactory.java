/*
 * Builds a new LockListPresenter from five providers. The providers are read only in get, so each
 * call fetches its dependencies again and returns a new presenter.
 */
package ui.locklist;

import f.a.b_2;

import h.a.a;

import app.data.ModulePermissions;
import app.data.repository.LockConnector;
import app.domain.lock.LockController;
import ui.navigation.Navigator;

import se.dravavia.utforarapp.data.DataManager;

public final class LockListPresenterFactory implements b_2 {
    public final a<DataManager> dataManagerProvider;
    /**
     * Supplies the Navigator passed as the presenter's second argument.
     */
    public final a<Navigator> schedulersProvider;
    public final a<LockConnector> lockManagerProvider;
    public final a<LockController> lockRepositoryProvider;
    public final a<ModulePermissions> roleCheckerProvider;

    public LockListPresenterFactory(a<DataManager> dataManagerProvider, a<Navigator> schedulersProvider, a<LockConnector> lockManagerProvider, a<LockController> lockRepositoryProvider, a<ModulePermissions> roleCheckerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulersProvider = schedulersProvider;
        this.lockManagerProvider = lockManagerProvider;
        this.lockRepositoryProvider = lockRepositoryProvider;
        this.roleCheckerProvider = roleCheckerProvider;
    }

    @Override
    public Object get() {
        // The argument order follows the constructor: DataManager, Navigator, LockConnector,
        // LockController, ModulePermissions.
        return new LockListPresenter(dataManagerProvider.get(), schedulersProvider.get(), lockManagerProvider.get(), lockRepositoryProvider.get(), roleCheckerProvider.get());
    }
}
