/*
 * Builds LssStartPresenter instances from six injected providers. Each get() draws a value from
 * every provider and constructs a new presenter, so callers never share one presenter. Whether the
 * dependencies themselves are shared depends on how each provider is bound.
 */
package o.a.b.o.l.start;

import f.a.b_2;

import javax.inject.Provider;

import ui.navigation.Navigator;
import app.session.SessionUserPrefs;
import app.data.DepartmentLoader;
import app.data.ModulePermissions;
import app.data.WorkShiftManager;

import se.dravavia.utforarapp.data.DataManager;

public final class LssStartPresenterFactory implements b_2<LssStartPresenter> {

  public final Provider<DataManager>
      dataManagerProvider;

  public final Provider<DepartmentLoader>
      personsRepositoryProvider;

  public final Provider<Navigator>
      shiftControllerProvider;

  public final Provider<WorkShiftManager>
      shiftCreatorProvider;

  public final Provider<SessionUserPrefs> departmentProviderProvider;

  public final Provider<ModulePermissions> rolePermissionsProvider;

  public LssStartPresenterFactory(Provider<DataManager> dataManagerProvider,
      Provider<DepartmentLoader> personsRepositoryProvider,
      Provider<Navigator> shiftControllerProvider,
      Provider<WorkShiftManager> shiftCreatorProvider,
      Provider<SessionUserPrefs> departmentProviderProvider,
      Provider<ModulePermissions> rolePermissionsProvider) {

    this.dataManagerProvider = dataManagerProvider;
    this.personsRepositoryProvider = personsRepositoryProvider;
    this.shiftControllerProvider = shiftControllerProvider;
    this.shiftCreatorProvider = shiftCreatorProvider;
    this.departmentProviderProvider = departmentProviderProvider;
    this.rolePermissionsProvider = rolePermissionsProvider;
  }

  @Override
  public LssStartPresenter get() {
    // The arguments must follow the constructor's order. The department loader and the session
    // preferences become personsRepository and departmentProvider, which attachView and
    // showLoading use to load the current department by its GUID.
    return new LssStartPresenter(
        dataManagerProvider.get(),
        personsRepositoryProvider.get(),
        shiftControllerProvider.get(),
        shiftCreatorProvider.get(),
        departmentProviderProvider.get(),
        rolePermissionsProvider.get());
  }
}
