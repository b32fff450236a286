/*
 * Creates an AlarmSoundResolver for injection from a context, user preferences and a data manager,
 * each taken from its provider on every get() call. Each resolver reads the ring stream's maximum
 * volume from the context's audio service when it is constructed.
 */
package app.alarm;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.session.SessionUserPrefs;

import se.dravavia.utforarapp.data.DataManager;

public final class AlarmSoundResolverFactory implements Factory<AlarmSoundResolver> {
  public final Provider<Context> contextProvider;

  public final Provider<SessionUserPrefs> storageProvider;

  public final Provider<DataManager> dataManagerProvider;

  public AlarmSoundResolverFactory(Provider<Context> contextProvider,
      Provider<SessionUserPrefs> storageProvider, Provider<DataManager> dataManagerProvider) {
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AlarmSoundResolver get() {
    return new AlarmSoundResolver(contextProvider.get(), storageProvider.get(), dataManagerProvider.get());
  }
}
