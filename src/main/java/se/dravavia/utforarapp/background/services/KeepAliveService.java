package se.dravavia.utforarapp.background.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import se.dravavia.utforarapp.TESApp;

/**
 * Started when a session is restored: asks the server for alarm pings at once, after which the
 * ServerHandler keeps pinging at the session's keep-alive interval.
 */
public class KeepAliveService extends Service {

    public static Intent createIntent(Context context) {
        return new Intent(context, KeepAliveService.class);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        TESApp.restComponent.getServerHandler().ping();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
