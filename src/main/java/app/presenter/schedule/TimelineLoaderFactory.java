/*
 * Dagger factory that builds a new TimelineLoader on each get() call. It draws the DataManager,
 * Context and session preferences from its providers at that moment and keeps no instance between
 * calls.
 */
package app.presenter.schedule;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.session.SessionUserPrefs;

import se.dravavia.utforarapp.data.DataManager;

public final class TimelineLoaderFactory implements Factory {

  public final Provider<DataManager> dataManagerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<SessionUserPrefs> preferencesProvider;

  public TimelineLoaderFactory(Provider<DataManager> dataManagerProvider,
                                  Provider<Context> contextProvider,
                                  Provider<SessionUserPrefs> preferencesProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    // Arguments follow the TimelineLoader constructor order: data manager, context, then session
    // preferences.
    return new TimelineLoader(
        dataManagerProvider.get(),
        contextProvider.get(),
        preferencesProvider.get()
    );
  }
}
