package app.ui.person.detail;

import app.data.ModulePermissions;
import app.data.PersonRepository;
import app.data.VisitRepository;
import app.session.SessionUserPrefs;
import f.a.b_2;
import javax.inject.Provider;
import se.dravavia.utforarapp.data.DataManager;
import ui.navigation.Navigator;

public final class PersonDetailPresenterImpl_Factory implements b_2<PersonDetailPresenterImpl> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<VisitRepository> visitRepositoryProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<PersonRepository> personRepositoryProvider;
    private final Provider<SessionUserPrefs> preferencesProvider;
    private final Provider<ModulePermissions> modulePermissionsProvider;

    public PersonDetailPresenterImpl_Factory(Provider<DataManager> dataManagerProvider, Provider<VisitRepository> visitRepositoryProvider, Provider<Navigator> navigatorProvider, Provider<PersonRepository> personRepositoryProvider, Provider<SessionUserPrefs> preferencesProvider, Provider<ModulePermissions> modulePermissionsProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.visitRepositoryProvider = visitRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.personRepositoryProvider = personRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.modulePermissionsProvider = modulePermissionsProvider;
    }

    @Override
    public PersonDetailPresenterImpl get() {
        return new PersonDetailPresenterImpl(dataManagerProvider.get(), visitRepositoryProvider.get(), navigatorProvider.get(), personRepositoryProvider.get(), preferencesProvider.get(), modulePermissionsProvider.get());
    }
}
