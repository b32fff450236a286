/*
 * Builds PersonnelActivityPresenter instances for the dependency graph. Each field holds a
 * provider for one constructor argument. get() asks every provider for its value and passes the
 * values in constructor order.
 */
package app.activity;

import f.a.b_2;

import h.a.a;

import app.data.ModulePermissions;
import app.data.WorkShiftStarter;
import app.alarm.service.ServerActions;
import app.session.SessionUserPrefs;
import ui.navigation.Navigator;

import se.dravavia.utforarapp.data.DataManager;

public final class PersonnelActivityPresenterFactory implements b_2 {
  public final a<DataManager> dataManagerProvider;

  public final a<Navigator> activityHandlerProvider;

  public final a<WorkShiftStarter> sessionTrackerProvider;

  public final a<ModulePermissions> permissionCheckerProvider;

  public final a<SessionUserPrefs> timeProviderProvider;

  public final a<ServerActions> repositoryProvider;

  public PersonnelActivityPresenterFactory(
      a<DataManager> dataManagerProvider,
      a<Navigator> activityHandlerProvider,
      a<WorkShiftStarter> sessionTrackerProvider,
      a<ModulePermissions> permissionCheckerProvider,
      a<SessionUserPrefs> timeProviderProvider,
      a<ServerActions> repositoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.activityHandlerProvider = activityHandlerProvider;
    this.sessionTrackerProvider = sessionTrackerProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return new PersonnelActivityPresenter(
      dataManagerProvider.get(),
      activityHandlerProvider.get(),
      sessionTrackerProvider.get(),
      permissionCheckerProvider.get(),
      timeProviderProvider.get(),
      repositoryProvider.get());
  }
}
