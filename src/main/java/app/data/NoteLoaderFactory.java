/*
 * Builds a new NoteLoader on every get() call, reading the data manager, server actions, server
 * handler and session prefs from their providers at call time.
 */
package app.data;

import app.session.SessionUserPrefs;
import app.alarm.service.ServerActions;

import f.a.b_2;

import h.a.a;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.tesrest.ServerHandler;

public final class NoteLoaderFactory implements b_2 {
  public final a<DataManager> dataManagerProvider;
  /**
   * Yields ServerActions, which NoteLoader keeps in its repository field.
   */
  public final a<ServerActions> repositoryProvider;
  public final a<ServerHandler> serverHandlerProvider;
  public final a<SessionUserPrefs> sessionProvider;

  public NoteLoaderFactory(
      a<DataManager> dataManagerProvider,
      a<ServerActions> repositoryProvider,
      a<ServerHandler> serverHandlerProvider,
      a<SessionUserPrefs> sessionProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.serverHandlerProvider = serverHandlerProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Object get() {
    // Argument order must match NoteLoader's constructor: data manager, server actions, server
    // handler, then session prefs.
    return new NoteLoader(
        dataManagerProvider.get(),
        repositoryProvider.get(),
        serverHandlerProvider.get(),
        sessionProvider.get());
  }
}
