/*
 * Builds a new MessageSync on every get() call from seven providers, each read once per call.
 */
package app.data;

import app.alarm.NotificationHelper;
import app.wakelock.WakeLockManager;
import app.session.SessionUserPrefs;
import app.alarm.service.ServerActions;

import f.a.b_2;

import h.a.a;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.realm.RealmFactory;
import se.dravavia.utforarapp.tesrest.ServerHandler;

public final class MessageSyncFactory implements b_2 {
  public final a<DataManager> dataManagerProvider;
  /**
   * Despite its name this provider yields ServerActions, passed as MessageSync's second argument.
   */
  public final a<ServerActions> repositoryProvider;
  public final a<SessionUserPrefs> sessionProvider;
  public final a<ServerHandler> serverHandlerProvider;
  public final a<RealmFactory> realmFactoryProvider;
  /**
   * notifierProvider yields the NotificationHelper and syncNotifierProvider the WakeLockManager;
   * the pairing matters because get() passes them positionally.
   */
  public final a<NotificationHelper> notifierProvider;
  public final a<WakeLockManager> syncNotifierProvider;

  public MessageSyncFactory(
      a<DataManager> dataManagerProvider,
      a<ServerActions> repositoryProvider,
      a<SessionUserPrefs> sessionProvider,
      a<ServerHandler> serverHandlerProvider,
      a<RealmFactory> realmFactoryProvider,
      a<NotificationHelper> notifierProvider,
      a<WakeLockManager> syncNotifierProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.serverHandlerProvider = serverHandlerProvider;
    this.realmFactoryProvider = realmFactoryProvider;
    this.notifierProvider = notifierProvider;
    this.syncNotifierProvider = syncNotifierProvider;
  }

  @Override
  public Object get() {
    // Arguments follow the field order: DataManager, ServerActions, SessionUserPrefs,
    // ServerHandler, RealmFactory, NotificationHelper, then WakeLockManager, which must match
    // MessageSync's constructor.
    return new MessageSync(
        dataManagerProvider.get(),
        repositoryProvider.get(),
        sessionProvider.get(),
        serverHandlerProvider.get(),
        realmFactoryProvider.get(),
        notifierProvider.get(),
        syncNotifierProvider.get());
  }
}
