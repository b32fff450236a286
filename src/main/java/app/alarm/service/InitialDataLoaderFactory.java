/*
 * Builds InitialDataLoader instances on request from seven held dependency sources, one per
 * constructor parameter. The constructor only stores the sources; nothing is read from them until
 * get() is called.
 */
package app.alarm.service;

import f.a.b_2;

import h.a.a;

import app.data.MessageSync;
import app.data.ModulePermissions;
import app.session.SessionUserPrefs;
import app.alarm2.AlarmHandler;

import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.tesrest.ServerHandler;

public final class InitialDataLoaderFactory implements b_2 {
    public final a<DataSyncRepository> repository;
    public final a<ServerHandler> serverHandler;
    public final a<ModulePermissions> connectionState;
    public final a<MessageSync> sessionRepository;
    public final a<SessionUserPrefs> userSession;
    public final a<AlarmHandler> alarmNotifier;
    public final a<ApplicationSettings> settings;

    public InitialDataLoaderFactory(a<DataSyncRepository> repository,
                                    a<ServerHandler> serverHandler,
                                    a<ModulePermissions> connectionState,
                                    a<MessageSync> sessionRepository,
                                    a<SessionUserPrefs> userSession,
                                    a<AlarmHandler> alarmNotifier,
                                    a<ApplicationSettings> settings) {
        this.repository = repository;
        this.serverHandler = serverHandler;
        this.connectionState = connectionState;
        this.sessionRepository = sessionRepository;
        this.userSession = userSession;
        this.alarmNotifier = alarmNotifier;
        this.settings = settings;
    }

    @Override
    public Object get() {
        return new InitialDataLoader(repository.get(), serverHandler.get(),
                connectionState.get(), sessionRepository.get(), userSession.get(),
                alarmNotifier.get(), settings.get());
    }
}
