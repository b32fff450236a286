package se.dravavia.utforarapp.background.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.alarm.NotificationHelper;
import app.di.component.AppComponent;

import se.dravavia.utforarapp.TESApp;

/**
 * Keeps the app in the foreground for as long as it runs, showing the status notification (id 1338,
 * the one NotificationHelper.postStatusNotification replaces).
 */
public class TESAppService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationHelper notificationHelper = ((AppComponent) TESApp.appComponent).notificationHelper.get();
        startForeground(1338, notificationHelper.buildLoginNotification(notificationHelper.getStatusText()));
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
