package se.dravavia.utforarapp.background.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.alarm.NotificationHelper;
import app.di.component.AppComponent;

import se.dravavia.utforarapp.TESApp;

/**
 * Started when a session is restored: asks the server for alarm pings at once, after which the
 * ServerHandler keeps pinging at the session's keep-alive interval. Started in the foreground (from Android O), so
 * it shows the status notification (id 1338) as TESAppService does.
 */
public class KeepAliveService extends Service {

    public static Intent createIntent(Context context) {
        return new Intent(context, KeepAliveService.class);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationHelper notificationHelper = ((AppComponent) TESApp.appComponent).notificationHelper.get();
        startForeground(1338, notificationHelper.buildLoginNotification(notificationHelper.getStatusText()));
        TESApp.restComponent.getServerHandler().ping();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
