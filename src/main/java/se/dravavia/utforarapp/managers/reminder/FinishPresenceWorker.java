package se.dravavia.utforarapp.managers.reminder;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.di.component.AppComponent;
import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.TESApp;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Presence;

/**
 * The finish-presence reminder (ReminderScheduler.scheduleFinishPresence): if the presence
 * FINISH_PRESENCE_ID is still running after FINISH_PRESENCE_DELAY minutes, reminds to finish it
 * (in its alarm, when FINISH_PRESENCE_ALARM_ID is given).
 */
public class FinishPresenceWorker extends Worker {

    public FinishPresenceWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        if (TESApp.appComponent == null) {
            return Result.failure();
        }
        String presenceId = getInputData().getString("FINISH_PRESENCE_ID");
        String alarmId = getInputData().getString("FINISH_PRESENCE_ALARM_ID");
        AppComponent component = (AppComponent) TESApp.appComponent;
        DataManager dataManager = component.getDataManager();
        dataManager.runOnDataManagerThread(() -> {
            // After logout there is no session, and so no presence to finish.
            if (!dataManager.isUsable()) {
                return;
            }
            for (Presence presence : dataManager.getPresenceList()) {
                if (presence.getGuid() != null && presence.getGuid().equals(presenceId)) {
                    component.alarmNotifier.get().showNotification(
                            alarmId != null ? R.string.end_presence_in_alarm : R.string.finish_presence);
                    return;
                }
            }
        });
        return Result.success();
    }
}
