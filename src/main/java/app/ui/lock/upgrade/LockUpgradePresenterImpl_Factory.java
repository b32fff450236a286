package app.ui.lock.upgrade;

import app.data.repository.LockConnector;
import app.data.repository.LockManager;
import f.a.b_2;
import javax.inject.Provider;
import se.dravavia.utforarapp.data.DataManager;
import ui.navigation.Navigator;

public final class LockUpgradePresenterImpl_Factory implements b_2<LockUpgradePresenterImpl> {
    private final Provider<LockManager> lockManagerProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<LockConnector> lockConnectorProvider;
    private final Provider<Navigator> navigatorProvider;

    public LockUpgradePresenterImpl_Factory(Provider<LockManager> lockManagerProvider, Provider<DataManager> dataManagerProvider, Provider<LockConnector> lockConnectorProvider, Provider<Navigator> navigatorProvider) {
        this.lockManagerProvider = lockManagerProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.lockConnectorProvider = lockConnectorProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public LockUpgradePresenterImpl get() {
        return new LockUpgradePresenterImpl(lockManagerProvider.get(), dataManagerProvider.get(), lockConnectorProvider.get(), navigatorProvider.get());
    }
}
