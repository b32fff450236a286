/*
 * Builds a PersonListPresenter from nine providers, one per constructor argument. Each get() call
 * asks every provider for a value and creates a new presenter, so every call yields a separate
 * instance. The provider fields must line up with the presenter's constructor order: handler,
 * navigator, data manager, session, permissions, visit starter, department loader, feature
 * manager, location helper.
 */
package app.person.list;

import f.a.b_2;

import h.a.a;

import app.bluetooth.MainThreadHandler;
import app.data.DepartmentLoader;
import app.data.FeatureManager;
import app.data.LocationSettingsHelper;
import app.data.ModulePermissions;
import app.domain.lock.VisitStarter;
import app.session.SessionUserPrefs;
import ui.navigation.Navigator;

import se.dravavia.utforarapp.data.DataManager;

public final class PersonListPresenterFactory implements b_2 {
  public final a<MainThreadHandler> contextProvider;

  public final a<Navigator> navigatorProvider;

  public final a<DataManager> dataManagerProvider;

  public final a<SessionUserPrefs> sessionProvider;

  public final a<ModulePermissions> permissionsProvider;

  public final a<VisitStarter> lockActionsProvider;

  public final a<DepartmentLoader> lockRepositoryProvider;

  public final a<FeatureManager> togglesProvider;

  public final a<LocationSettingsHelper> locationHandlerProvider;

  public PersonListPresenterFactory(a<MainThreadHandler> contextProvider, a<Navigator> navigatorProvider, a<DataManager> dataManagerProvider, a<SessionUserPrefs> sessionProvider, a<ModulePermissions> permissionsProvider, a<VisitStarter> lockActionsProvider, a<DepartmentLoader> lockRepositoryProvider, a<FeatureManager> togglesProvider, a<LocationSettingsHelper> locationHandlerProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.sessionProvider = sessionProvider;
    this.permissionsProvider = permissionsProvider;
    this.lockActionsProvider = lockActionsProvider;
    this.lockRepositoryProvider = lockRepositoryProvider;
    this.togglesProvider = togglesProvider;
    this.locationHandlerProvider = locationHandlerProvider;
  }

  /**
   * Providers are read in constructor-argument order on every call; a provider that throws makes
   * get() throw before any presenter exists.
   */
  @Override
  public Object get() {
    return new PersonListPresenter(contextProvider.get(), navigatorProvider.get(), dataManagerProvider.get(), sessionProvider.get(), permissionsProvider.get(), lockActionsProvider.get(), lockRepositoryProvider.get(), togglesProvider.get(), locationHandlerProvider.get());
  }
}
