package app.manager.alarm;

import android.app.AlarmManager;

import app.alarm2.RevokeTimerManager;

/**
 * The name the DI component gives the revoke timer manager, which schedules alarm revokes with the
 * AlarmManager.
 */
public class AlarmScheduler extends RevokeTimerManager {
    public AlarmScheduler(AlarmManager manager) {
        super(manager);
    }
}
