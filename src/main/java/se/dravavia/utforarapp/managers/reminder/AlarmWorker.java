package se.dravavia.utforarapp.managers.reminder;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.di.component.AppComponent;
import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.TESApp;
import se.dravavia.utforarapp.data.DataManager;
import timber.log.Timber;

/**
 * The monitor reminder (ReminderScheduler.rescheduleMonitorAlarm, ALARM_DELAY minutes): reminds of
 * alarms not yet responded to, then starts the next countdown.
 */
public class AlarmWorker extends Worker {

    public AlarmWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        if (TESApp.appComponent == null) {
            return Result.failure();
        }
        AppComponent component = (AppComponent) TESApp.appComponent;
        DataManager dataManager = component.getDataManager();
        Timber.d("Monitor reminder after %d min", getInputData().getInt("ALARM_DELAY", 0));
        dataManager.runOnDataManagerThread(() -> {
            // After logout there is no session: the reminder ends with it.
            if (!dataManager.isUsable()) {
                return;
            }
            if (!dataManager.getAlarms(AlarmStatus.Unhandled, AlarmStatus.Monitored).isEmpty()) {
                component.alarmNotifier.get().showNotification(R.string.alam_not_responded);
            }
            component.reminderScheduler.get().rescheduleMonitorAlarm();
        });
        return Result.success();
    }
}
