package se.dravavia.utforarapp.background.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.di.component.AppComponent;
import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.utforarapp.TESApp;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Alarm;
import timber.log.Timber;

/**
 * The revoke timer of an alarm ran out (AlarmController starts it with the extra AlarmNumber): an
 * alarm still unhandled (a forwarded one whatever its status) is marked Revoked, its sound stops and
 * its timer entry is dropped.
 */
public class AlarmRevokeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String alarmId = intent.getStringExtra("AlarmNumber");
        if (alarmId == null || TESApp.appComponent == null) {
            return;
        }
        AppComponent component = (AppComponent) TESApp.appComponent;
        Timber.d("Revoke timer ran out for %s", alarmId);
        component.alarmScheduler.get().cancelRevokeTimer(context, alarmId);
        DataManager dataManager = component.getDataManager();
        dataManager.runOnDataManagerThread(() -> {
            Alarm alarm = dataManager.getAlarm(alarmId);
            if (alarm != null && (alarm.getStatus() == AlarmStatus.Unhandled || this instanceof ForwardAlarmRevokeReceiver)) {
                dataManager.saveAlarmStatus(alarm, AlarmStatus.Revoked);
            }
            component.alarmNotifier.get().stopAlarmFor(alarmId);
        });
    }
}
