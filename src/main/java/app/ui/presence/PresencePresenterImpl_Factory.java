package app.ui.presence;

import app.data.LocationSettingsHelper;
import app.data.ModulePermissions;
import app.server.SyncHandler;
import f.a.b_2;
import javax.inject.Provider;
import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;
import ui.navigation.Navigator;

public final class PresencePresenterImpl_Factory implements b_2<PresencePresenterImpl> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<ModulePermissions> modulePermissionsProvider;
    private final Provider<SyncHandler> syncHandlerProvider;
    private final Provider<LocationSettingsHelper> locationSettingsHelperProvider;
    private final Provider<ApplicationSettings> settingsProvider;

    public PresencePresenterImpl_Factory(Provider<DataManager> dataManagerProvider, Provider<Navigator> navigatorProvider, Provider<ModulePermissions> modulePermissionsProvider, Provider<SyncHandler> syncHandlerProvider, Provider<LocationSettingsHelper> locationSettingsHelperProvider, Provider<ApplicationSettings> settingsProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.navigatorProvider = navigatorProvider;
        this.modulePermissionsProvider = modulePermissionsProvider;
        this.syncHandlerProvider = syncHandlerProvider;
        this.locationSettingsHelperProvider = locationSettingsHelperProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public PresencePresenterImpl get() {
        return new PresencePresenterImpl(dataManagerProvider.get(), navigatorProvider.get(), modulePermissionsProvider.get(), syncHandlerProvider.get(), locationSettingsHelperProvider.get(), settingsProvider.get());
    }
}
