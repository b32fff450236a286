package app.manager;

import app.alarm.ActivityTracker;

import se.dravavia.utforarapp.TESApp;

/**
 * The name the DI component gives the activity tracker, which follows the activity in front.
 */
public class DeviceStateMonitor extends ActivityTracker {
    public DeviceStateMonitor(TESApp application) {
        super(application);
    }
}
