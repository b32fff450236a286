package app.manager;

import android.content.Context;

import app.alarm.ActivityTracker;
import app.alarm.AlarmPlayer;
import app.alarm.NotificationHelper;
import app.session.SessionUserPrefs;
import app.ui.dialog.ToastHelper;

import se.dravavia.utforarapp.data.realm.RealmFactory;

/**
 * The name the DI component gives the alarm player, which plays alarm sounds and notifies.
 */
public class AlarmNotifier extends AlarmPlayer {
    public AlarmNotifier(RealmFactory realmFactory, Context context, SessionUserPrefs alarmStorage,
            ActivityTracker activityTracker, NotificationHelper notificationHelper) {
        super(realmFactory, context, alarmStorage, new ToastHelper(context), notificationHelper);
    }
}
