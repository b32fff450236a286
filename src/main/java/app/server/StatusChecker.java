package app.server;

import app.alarm.AlarmPlayer;
import app.alarm.service.ConnectionStatusPresenter;
import app.bluetooth.MainThreadHandler;
import app.data.ModulePermissions;

/**
 * The name the DI component gives the connection status presenter, which reacts to the server
 * connection going up and down.
 */
public class StatusChecker extends ConnectionStatusPresenter {
    public StatusChecker(ModulePermissions connectionState, AlarmPlayer alarmStatus, MainThreadHandler uiHandler) {
        super(connectionState, alarmStatus, uiHandler);
    }
}
