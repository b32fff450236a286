/*
 * Creates an ApprovalManagerImpl from four providers on each get() call; the new instance checks
 * for approvable visits in its constructor, so the data and feature managers must be ready when
 * get() runs.
 */
package app.presenter.schedule;

import f.a.b_2;

import h.a.a;

import app.data.FeatureManager;
import app.session.SessionUserPrefs;

import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;

public final class ApprovalManagerFactory implements b_2 {
  public final a<SessionUserPrefs> sessionProvider;

  public final a<DataManager> dataManagerProvider;

  public final a<FeatureManager> featuresProvider;

  public final a<ApplicationSettings> settingsProvider;

  public ApprovalManagerFactory(a<SessionUserPrefs> sessionProvider, a<DataManager> dataManagerProvider, a<FeatureManager> featuresProvider, a<ApplicationSettings> settingsProvider) {
    this.sessionProvider = sessionProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.featuresProvider = featuresProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Arguments follow the impl's order: session, data manager, features, settings.
   */
  @Override
  public Object get() {
    return new ApprovalManagerImpl(sessionProvider.get(), dataManagerProvider.get(), featuresProvider.get(), settingsProvider.get());
  }
}
