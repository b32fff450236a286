package app.server;

import app.alarm.service.DataSyncRepository;
import app.alarm.service.InitialDataLoader;
import app.alarm2.AlarmHandler;
import app.data.MessageSync;
import app.data.ModulePermissions;
import app.session.SessionUserPrefs;
import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.tesrest.ServerHandler;

/**
 * The name the DI component gives the initial data loader, which fetches the reference data, alarms
 * and colleagues from the server and stores them.
 */
public class SyncHandler extends InitialDataLoader {
    public SyncHandler(DataSyncRepository repository, ServerHandler serverHandler, ModulePermissions connectionState,
            MessageSync sessionRepository, SessionUserPrefs session, AlarmHandler alarmNotifier,
            ApplicationSettings settings) {
        super(repository, serverHandler, connectionState, sessionRepository, session, alarmNotifier, settings);
    }
}
