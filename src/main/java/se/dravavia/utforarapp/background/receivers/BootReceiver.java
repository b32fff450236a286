package se.dravavia.utforarapp.background.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.di.component.AppComponent;
import se.dravavia.utforarapp.TESApp;
import timber.log.Timber;

/**
 * Registered by BaseActivity for ACTION_SHUTDOWN: the phone is shutting down, so a playing alarm
 * sound and vibration are stopped.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SHUTDOWN.equals(intent.getAction()) && TESApp.appComponent != null) {
            Timber.i("Device shutting down");
            ((AppComponent) TESApp.appComponent).alarmNotifier.get().releasePlayer();
            ((AppComponent) TESApp.appComponent).alarmNotifier.get().stopFeedback();
        }
    }
}
