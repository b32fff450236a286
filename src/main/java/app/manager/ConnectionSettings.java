package app.manager;

import android.content.Context;

import app.alarm.AlarmSoundResolver;
import app.session.SessionUserPrefs;
import se.dravavia.utforarapp.data.DataManager;

/**
 * The name the DI component gives the alarm sound resolver, which turns the sound URIs the server
 * actions store for the alarm sound settings into file URIs.
 */
public class ConnectionSettings extends AlarmSoundResolver {
    public ConnectionSettings(Context context, SessionUserPrefs storage, DataManager dataManager) {
        super(context, storage, dataManager);
    }
}
