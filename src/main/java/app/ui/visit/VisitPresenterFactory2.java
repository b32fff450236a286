/*
 * Builds a VisitPresenter2 from twelve javax.inject providers: the constructor only stores them,
 * and each get() call draws one value from every provider and constructs a new presenter. Several
 * field names differ from what their Provider types hold, for example lockProvider yields a
 * Navigator and visitRepositoryProvider a LocationSettingsHelper, so match values to presenter
 * parameters by type.
 */
package app.ui.visit;

import f.a.b_2;

import javax.inject.Provider;

import app.domain.lock.LockController;
import app.data.FeatureManager;
import app.data.LocationSettingsHelper;
import app.data.ModulePermissions;
import app.data.NoteLoader;
import app.data.PerformerRelayRepository;
import app.data.VisitExceptReasons;
import app.data.repository.LockConnector;
import app.session.SessionUserPrefs;
import ui.navigation.Navigator;

import se.dravavia.utforarapp.data.DataManager;

public final class VisitPresenterFactory2 implements b_2 {

    /**
     * The first constructor argument; the remaining providers follow in declaration order.
     */
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<Navigator> lockProvider;
    public final Provider<LockConnector> lockConnectionProvider;
    public final Provider<LockController> lockInfoProvider;
    public final Provider<ModulePermissions> lockStoreProvider;
    public final Provider<PerformerRelayRepository> lockAccessProvider;
    public final Provider<NoteLoader> lockSettingsProvider;
    public final Provider<VisitExceptReasons> lockManagerProvider;
    public final Provider<FeatureManager> visitStoreProvider;
    /**
     * Supplies the only String argument, passed tenth to the constructor.
     */
    public final Provider<String> userIdProvider;
    public final Provider<SessionUserPrefs> syncProvider;
    public final Provider<LocationSettingsHelper> visitRepositoryProvider;

    public VisitPresenterFactory2(Provider<DataManager> dataManagerProvider,
                                  Provider<Navigator> lockProvider,
                                  Provider<LockConnector> lockConnectionProvider,
                                  Provider<LockController> lockInfoProvider,
                                  Provider<ModulePermissions> lockStoreProvider,
                                  Provider<PerformerRelayRepository> lockAccessProvider,
                                  Provider<NoteLoader> lockSettingsProvider,
                                  Provider<VisitExceptReasons> lockManagerProvider,
                                  Provider<FeatureManager> visitStoreProvider,
                                  Provider<String> userIdProvider,
                                  Provider<SessionUserPrefs> syncProvider,
                                  Provider<LocationSettingsHelper> visitRepositoryProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.lockProvider = lockProvider;
        this.lockConnectionProvider = lockConnectionProvider;
        this.lockInfoProvider = lockInfoProvider;
        this.lockStoreProvider = lockStoreProvider;
        this.lockAccessProvider = lockAccessProvider;
        this.lockSettingsProvider = lockSettingsProvider;
        this.lockManagerProvider = lockManagerProvider;
        this.visitStoreProvider = visitStoreProvider;
        this.userIdProvider = userIdProvider;
        this.syncProvider = syncProvider;
        this.visitRepositoryProvider = visitRepositoryProvider;

    }


    /**
     * Returns Object, so callers must cast to VisitPresenter2. Each provider's get() runs once per
     * call, and the order below must match the VisitPresenter2 constructor's parameter order,
     * since the twelve values are matched by position.
     */
    @Override
    public Object get() {
        return new VisitPresenter2(dataManagerProvider.get(),
                lockProvider.get(),
                lockConnectionProvider.get(),
                lockInfoProvider.get(),
                lockStoreProvider.get(),
                lockAccessProvider.get(),
                lockSettingsProvider.get(),
                lockManagerProvider.get(),
                visitStoreProvider.get(),
                userIdProvider.get(),
                syncProvider.get(),
                visitRepositoryProvider.get());

    }

}
