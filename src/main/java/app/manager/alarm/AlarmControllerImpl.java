package app.manager.alarm;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.alarm.ActivityLifecycleTracker;
import app.alarm.AlarmPlayer;
import app.alarm.NotificationHelper;
import app.alarm.service.DataSyncRepository;
import app.alarm.service.DeviceInfo;
import app.alarm2.AlarmController;
import app.alarm2.RevokeTimerManager;
import app.data.ModulePermissions;
import app.session.SessionUserPrefs;
import se.dravavia.utforarapp.data.DataManager;

/**
 * The name the DI component gives the alarm controller, which stores incoming alarms, starts their
 * revoke timers and sounds and opens the alarm screen.
 */
public class AlarmControllerImpl extends AlarmController {
    public AlarmControllerImpl(DataManager dataManager, DataSyncRepository realmProvider,
            RevokeTimerManager revokeTimerManager, AlarmPlayer soundPlayer, Context context,
            ModulePermissions moduleAccess, ActivityLifecycleTracker activityLauncher, SessionUserPrefs alarmQueue,
            NotificationHelper notificationFactory, DeviceInfo permissionChecker, TelephonyManager manager) {
        super(dataManager, realmProvider, revokeTimerManager, soundPlayer, context, moduleAccess, activityLauncher,
                alarmQueue, notificationFactory, permissionChecker, manager);
    }
}
