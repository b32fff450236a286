package se.dravavia.utforarapp.background.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Runs for the length of a session: LoginManager starts it with START true when a session is
 * saved, and with START false when the user logs out, which stops it.
 */
public class TimerService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || intent.getBooleanExtra("START", false)) {
            return START_STICKY;
        }
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
