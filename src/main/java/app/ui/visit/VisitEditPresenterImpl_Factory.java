package app.ui.visit;

import app.data.ModulePermissions;
import app.data.NoteLoader;
import app.data.UserRepository;
import app.data.VisitHandler;
import app.session.SessionUserPrefs;
import f.a.b_2;
import javax.inject.Provider;
import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.tesrest.ServerHandler;
import ui.navigation.Navigator;

public final class VisitEditPresenterImpl_Factory implements b_2<VisitEditPresenterImpl> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<VisitHandler> visitHandlerProvider;
    private final Provider<ModulePermissions> modulePermissionsProvider;
    private final Provider<NoteLoader> noteLoaderProvider;
    private final Provider<ServerHandler> serverHandlerProvider;
    private final Provider<SessionUserPrefs> preferencesProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<ApplicationSettings> settingsProvider;

    public VisitEditPresenterImpl_Factory(Provider<DataManager> dataManagerProvider, Provider<Navigator> navigatorProvider, Provider<VisitHandler> visitHandlerProvider, Provider<ModulePermissions> modulePermissionsProvider, Provider<NoteLoader> noteLoaderProvider, Provider<ServerHandler> serverHandlerProvider, Provider<SessionUserPrefs> preferencesProvider, Provider<UserRepository> userRepositoryProvider, Provider<ApplicationSettings> settingsProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.navigatorProvider = navigatorProvider;
        this.visitHandlerProvider = visitHandlerProvider;
        this.modulePermissionsProvider = modulePermissionsProvider;
        this.noteLoaderProvider = noteLoaderProvider;
        this.serverHandlerProvider = serverHandlerProvider;
        this.preferencesProvider = preferencesProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public VisitEditPresenterImpl get() {
        return new VisitEditPresenterImpl(dataManagerProvider.get(), navigatorProvider.get(), visitHandlerProvider.get(), modulePermissionsProvider.get(), noteLoaderProvider.get(), serverHandlerProvider.get(), preferencesProvider.get(), userRepositoryProvider.get(), settingsProvider.get());
    }
}
