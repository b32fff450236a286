/*
 * Builds a new ModulePermissions on every get() call, reading the data manager, session prefs and
 * application settings from their providers and passing them in the constructor's order.
 */
package app.data;

import app.session.SessionUserPrefs;

import f.a.b_2;

import h.a.a;

import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;

public final class ModulePermissionsFactory implements b_2 {
  public final a<DataManager> dataManagerProvider;
  public final a<SessionUserPrefs> sessionProvider;
  public final a<ApplicationSettings> settingsProvider;

  public ModulePermissionsFactory(
      a<DataManager> dataManagerProvider,
      a<SessionUserPrefs> sessionProvider,
      a<ApplicationSettings> settingsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Object get() {
    // Nothing here caches the result; each call constructs another object.
    return new ModulePermissions(
        dataManagerProvider.get(), sessionProvider.get(), settingsProvider.get());
  }
}
