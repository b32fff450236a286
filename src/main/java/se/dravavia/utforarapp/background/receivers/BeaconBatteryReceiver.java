package se.dravavia.utforarapp.background.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.di.component.AppComponent;
import se.dravavia.utforarapp.TESApp;

/**
 * Woken by the repeating alarm set at login: scans the MiniBeacons and reports their batteries.
 */
public class BeaconBatteryReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TESApp.appComponent == null) {
            return;
        }
        ((AppComponent) TESApp.appComponent).createBatteryScanTrigger().triggerBatteryScan();
    }
}
