/*
 * Creates a new PersonInfoPresenter on every get() call, calling get() on each of its six fields
 * at that moment rather than when the factory is built. Arguments are passed by position, so each
 * field's type must match its constructor slot: serviceProvider supplies the Navigator and
 * navigatorProvider supplies the InitialDataLoader.
 */
package app.person.view;

import f.a.b_2;

import h.a.a;

import app.alarm.service.InitialDataLoader;
import app.data.LocationSettingsHelper;
import app.data.ModulePermissions;
import ui.navigation.Navigator;

import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;

public final class PersonInfoPresenterFactory implements b_2 {
  public final a<DataManager> dataManagerProvider;

  public final a<Navigator> serviceProvider;

  public final a<ModulePermissions> roleManagerProvider;

  public final a<InitialDataLoader> navigatorProvider;

  public final a<LocationSettingsHelper> permissionHelperProvider;

  public final a<ApplicationSettings> settingsProvider;

  public PersonInfoPresenterFactory(
      a<DataManager> dataManagerProvider,
      a<Navigator> serviceProvider,
      a<ModulePermissions> roleManagerProvider,
      a<InitialDataLoader> navigatorProvider,
      a<LocationSettingsHelper> permissionHelperProvider,
      a<ApplicationSettings> settingsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.serviceProvider = serviceProvider;
    this.roleManagerProvider = roleManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Object get() {
    // Order follows the presenter constructor: DataManager, Navigator, ModulePermissions,
    // InitialDataLoader, LocationSettingsHelper, ApplicationSettings.
    return new PersonInfoPresenter(
        dataManagerProvider.get(),
        serviceProvider.get(),
        roleManagerProvider.get(),
        navigatorProvider.get(),
        permissionHelperProvider.get(),
        settingsProvider.get());
  }
}
