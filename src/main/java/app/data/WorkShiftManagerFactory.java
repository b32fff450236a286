/*
 * Builds a new WorkShiftManager on every get() call; the session provider's value also becomes the
 * manager's settings field and the repository provider's value its serverActions field, since the
 * constructor assigns each twice.
 */
package app.data;

import app.session.SessionUserPrefs;
import app.alarm.service.ServerActions;

import f.a.b_2;

import h.a.a;

import se.dravavia.utforarapp.data.DataManager;

public final class WorkShiftManagerFactory implements b_2 {
  public final a<DataManager> dataManagerProvider;
  public final a<SessionUserPrefs> sessionProvider;
  public final a<ServerActions> repositoryProvider;

  public WorkShiftManagerFactory(
      a<DataManager> dataManagerProvider,
      a<SessionUserPrefs> sessionProvider,
      a<ServerActions> repositoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return new WorkShiftManager(
        dataManagerProvider.get(), sessionProvider.get(), repositoryProvider.get());
  }
}
