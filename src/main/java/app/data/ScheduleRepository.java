package app.data;

import app.alarm.NotificationHelper;
import app.alarm.service.ServerActions;
import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;

/**
 * The name the DI component gives the alarm handler of the tree.
 */
public class ScheduleRepository extends AlarmHandler {
    public ScheduleRepository(DataManager dataManager, ModulePermissions modulePermissions, ServerActions serverActions,
                              UserRepository userRepository, NotificationHelper notificationHelper,
                              ApplicationSettings settings) {
        super(dataManager, modulePermissions, serverActions, userRepository, notificationHelper, settings);
    }
}
