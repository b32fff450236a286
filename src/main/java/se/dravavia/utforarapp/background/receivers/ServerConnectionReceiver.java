package se.dravavia.utforarapp.background.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.di.component.AppComponent;
import se.dravavia.utforarapp.TESApp;

/**
 * The keep-alive watchdog (ReminderScheduler.scheduleKeepAlive, request code 346): checks the alarm
 * channel once, which reports connected or not to the connection listeners, and sets the next
 * watchdog alarm.
 */
public class ServerConnectionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TESApp.restComponent == null || TESApp.appComponent == null) {
            return;
        }
        PendingResult result = goAsync();
        new Thread(() -> {
            try {
                TESApp.restComponent.getServerHandler().ping();
                ((AppComponent) TESApp.appComponent).reminderScheduler.get().scheduleKeepAlive();
            } finally {
                result.finish();
            }
        }, "ServerConnection").start();
    }
}
