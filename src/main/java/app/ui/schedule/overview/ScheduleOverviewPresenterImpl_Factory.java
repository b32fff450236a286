package app.ui.schedule.overview;

import app.bluetooth.MainThreadHandler;
import app.data.LocationSettingsHelper;
import app.data.ModulePermissions;
import app.data.UserRepository;
import app.data.VisitRepository;
import app.domain.lock.VisitStarter;
import app.session.SessionUserPrefs;
import f.a.b_2;
import javax.inject.Provider;
import se.dravavia.utforarapp.data.DataManager;
import ui.navigation.Navigator;

public final class ScheduleOverviewPresenterImpl_Factory implements b_2<ScheduleOverviewPresenterImpl> {
    private final Provider<MainThreadHandler> mainThreadHandlerProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SessionUserPrefs> preferencesProvider;
    private final Provider<ModulePermissions> modulePermissionsProvider;
    private final Provider<VisitStarter> visitStarterProvider;
    private final Provider<VisitRepository> visitRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<LocationSettingsHelper> locationSettingsHelperProvider;

    public ScheduleOverviewPresenterImpl_Factory(Provider<MainThreadHandler> mainThreadHandlerProvider, Provider<Navigator> navigatorProvider, Provider<DataManager> dataManagerProvider, Provider<SessionUserPrefs> preferencesProvider, Provider<ModulePermissions> modulePermissionsProvider, Provider<VisitStarter> visitStarterProvider, Provider<VisitRepository> visitRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<LocationSettingsHelper> locationSettingsHelperProvider) {
        this.mainThreadHandlerProvider = mainThreadHandlerProvider;
        this.navigatorProvider = navigatorProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.modulePermissionsProvider = modulePermissionsProvider;
        this.visitStarterProvider = visitStarterProvider;
        this.visitRepositoryProvider = visitRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.locationSettingsHelperProvider = locationSettingsHelperProvider;
    }

    @Override
    public ScheduleOverviewPresenterImpl get() {
        return new ScheduleOverviewPresenterImpl(mainThreadHandlerProvider.get(), navigatorProvider.get(), dataManagerProvider.get(), preferencesProvider.get(), modulePermissionsProvider.get(), visitStarterProvider.get(), visitRepositoryProvider.get(), userRepositoryProvider.get(), locationSettingsHelperProvider.get());
    }
}
