package se.dravavia.utforarapp.managers.reminder;

import android.app.Notification;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.alarm.NotificationHelper;
import app.di.component.AppComponent;
import app.util.AppUtils;
import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.TESApp;
import se.dravavia.utforarapp.data.models.ScheduleVisit;

/**
 * The planned-visit reminder (feature PlannedVisitReminder): every checkIntervalMinutes it looks for
 * planned visits not started delayMinutes after their start time and posts one notification for
 * the ones not reminded of yet. The notification opens the visit (NOTIFICATION_MISSED_VISIT with
 * visit_id) when there is one, else the visit overview.
 */
public class VisitReminder {
    public static final int NOTIFICATION_ID = 96;

    public final TESApp app;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Set<String> remindedVisits = new HashSet<>();
    public Runnable check;

    public VisitReminder(TESApp app) {
        this.app = app;
    }

    public void start(int checkIntervalMinutes, int delayMinutes) {
        stop();
        long intervalMillis = Math.max(1, checkIntervalMinutes) * 60000L;
        check = new Runnable() {
            @Override
            public void run() {
                remindMissedVisits(delayMinutes);
                handler.postDelayed(this, intervalMillis);
            }
        };
        handler.postDelayed(check, intervalMillis);
    }

    public void stop() {
        if (check != null) {
            handler.removeCallbacks(check);
            check = null;
        }
        remindedVisits.clear();
    }

    public void remindMissedVisits(int delayMinutes) {
        AppComponent component = (AppComponent) TESApp.appComponent;
        long latestStart = System.currentTimeMillis() - delayMinutes * 60000L;
        List<ScheduleVisit> missed = new ArrayList<>();
        for (ScheduleVisit visit : component.getDataManager().getScheduledVisitsFilterStarted()) {
            Date start = visit.getStartDateTime();
            if (start != null && start.getTime() < latestStart && remindedVisits.add(visit.getVisitID())) {
                missed.add(visit);
            }
        }
        if (missed.isEmpty()) {
            return;
        }
        NotificationHelper notificationHelper = component.notificationHelper.get();
        Intent intent = new Intent(app, AppUtils.getHomeActivityClass(component.modulePermissions.get()));
        intent.putExtra("NOTIFICATION_MISSED_VISIT", true);
        if (missed.size() == 1) {
            intent.putExtra("visit_id", missed.get(0).getVisitID());
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        String text = missed.size() == 1
                ? String.format("%s: %s", app.getString(R.string.reminder_title), missed.get(0).getVisitName())
                : app.getString(R.string.unfinished_visits_message);
        Notification notification = notificationHelper.buildBaseNotification(intent, text, false, false)
                .setAutoCancel(true)
                .build();
        notificationHelper.notificationManager.notify(NOTIFICATION_ID, notification);
    }
}
