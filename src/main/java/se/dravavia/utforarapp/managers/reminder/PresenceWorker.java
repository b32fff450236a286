package se.dravavia.utforarapp.managers.reminder;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.di.component.AppComponent;
import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.TESApp;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Alarm;

/**
 * The presence reminder (ReminderScheduler.schedulePresenceReminder): while the accepted alarm
 * PRESENCE_ALARM_ID has no presence, reminds to start it, every PRESENCE_DELAY minutes,
 * PRESENCE_REPEAT_COUNT times in all.
 */
public class PresenceWorker extends Worker {

    public PresenceWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        if (TESApp.appComponent == null) {
            return Result.failure();
        }
        String alarmId = getInputData().getString("PRESENCE_ALARM_ID");
        int delay = getInputData().getInt("PRESENCE_DELAY", 0);
        int repeatCount = getInputData().getInt("PRESENCE_REPEAT_COUNT", 0);
        AppComponent component = (AppComponent) TESApp.appComponent;
        DataManager dataManager = component.getDataManager();
        dataManager.runOnDataManagerThread(() -> {
            Alarm alarm = dataManager.getAlarms(AlarmStatus.Accepted, AlarmStatus.Assigned).where()
                    .equalTo("ID", alarmId).isNull("TimePresence").findFirst();
            if (alarm == null) {
                return;
            }
            component.alarmNotifier.get().showNotification(R.string.start_presence_in_alarm_view);
            if (repeatCount > 1) {
                Data inputData = new Data.Builder()
                        .putString("PRESENCE_ALARM_ID", alarmId)
                        .putInt("PRESENCE_DELAY", delay)
                        .putInt("PRESENCE_REPEAT_COUNT", repeatCount - 1)
                        .build();
                WorkManager.getInstance(getApplicationContext()).enqueue(
                        new OneTimeWorkRequest.Builder(PresenceWorker.class)
                                .setInputData(inputData)
                                .setInitialDelay(delay, TimeUnit.MINUTES)
                                .addTag("PRESENCE_WORK")
                                .build());
            }
        });
        return Result.success();
    }
}
