/*
 * Builds a ServerActions on demand from five held h.a.a references, one for each constructor
 * argument. Each get call reads every reference once and constructs a new ServerActions, so this
 * class never hands out the same instance twice.
 */
package app.alarm.service;

import f.a.b_2;

import app.alarm.AlarmSoundResolver;
import app.session.SessionUserPrefs;

import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.tesrest.ServerHandler;

public final class ServerActionsFactory implements b_2 {
    public final h.a.a<SessionUserPrefs> session;
    public final h.a.a<ServerHandler> serverHandler;
    public final h.a.a<ApplicationSettings> settings;
    public final h.a.a<DataManager> dataManager;
    public final h.a.a<AlarmSoundResolver> soundManager;

    public ServerActionsFactory(
            h.a.a<SessionUserPrefs> session,
            h.a.a<ServerHandler> serverHandler,
            h.a.a<ApplicationSettings> settings,
            h.a.a<DataManager> dataManager,
            h.a.a<AlarmSoundResolver> soundManager) {
        this.session = session;
        this.serverHandler = serverHandler;
        this.settings = settings;
        this.dataManager = dataManager;
        this.soundManager = soundManager;
    }

    @Override
    public Object get() {
        // Argument order matches the ServerActions constructor; the settings value also fills that
        // class's device field.
        return new ServerActions(session.get(), serverHandler.get(), settings.get(), dataManager.get(),
                soundManager.get());
    }
}
