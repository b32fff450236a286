/*
 * Supplies a ConnectionStatusPresenter backed by a StatusChecker built from a ModulePermissions,
 * an AlarmPlayer and a MainThreadHandler. The presenter is kept in the static
 * AppModule.sharedInstance, so after the first call every get returns that same object.
 */
package app.di.component;

import app.server.StatusChecker;
import e.e.a.c.e.n.s;

import app.alarm.AlarmPlayer;
import app.alarm.service.ConnectionStatusPresenter;
import app.bluetooth.MainThreadHandler;
import app.data.ModulePermissions;

public final class EngineFactory implements f.a.b_2 {
  public final h.a.a<ModulePermissions> dataSourceProvider;

  public final h.a.a<AlarmPlayer> connectionProvider;

  public final h.a.a<MainThreadHandler> syncProvider;

  public EngineFactory(
      h.a.a<ModulePermissions> dataSourceProvider,
      h.a.a<AlarmPlayer> connectionProvider,
      h.a.a<MainThreadHandler> syncProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.connectionProvider = connectionProvider;
    this.syncProvider = syncProvider;
  }

  @Override
  public Object get() {
    // The three providers are resolved before the null check, so they run on every call even when
    // the cached presenter is returned and their values are discarded.
    ModulePermissions modulePermissions = dataSourceProvider.get();
    AlarmPlayer alarmPlayer = connectionProvider.get();
    MainThreadHandler mainThreadHandler = syncProvider.get();
    // Shared presenter, created on first request
    if (AppModule.sharedInstance == null) {
      AppModule.sharedInstance = new StatusChecker(modulePermissions, alarmPlayer, mainThreadHandler);
    }
    ConnectionStatusPresenter presenter = AppModule.sharedInstance;
    s.w(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
