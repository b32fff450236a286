package se.dravavia.utforarapp.background.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.alarm.service.ServerActions;
import app.beacon.Beacon;
import app.beacon.BeaconScanner;
import app.beacon.task.BatteryStatusTask;
import app.di.component.AppComponent;

import se.dravavia.utforarapp.TESApp;
import timber.log.Timber;

/**
 * Scans for the staff-security MiniBeacons and keeps those in range, so the emergency, assistance
 * and battery tasks can report them to the server. Activities bind to it; the battery scan starts
 * it with the BATTERY action.
 */
public class BeaconService extends Service {
    public static final String ACTION_BATTERY = "tesapp.beacon.intent.action.BATTERY";
    // Time the battery scan collects beacons before it reports them.
    public static final long BATTERY_SCAN_TIME = 10000L;

    public enum Mode {
        IDLE, EMERGENCY, ASSISTANCE, BATTERY
    }

    public interface BeaconServiceState {
    }

    public interface ServiceRef extends BeaconServiceState, BeaconScanner.BeaconServiceRef {
        void setInRange(List<Beacon> beacons);
    }

    public interface Listener {
        void onAlarmSent();

        void onBeaconReset();
    }

    public interface AssistanceCallback {
        void onSuccess();

        void onFailure();
    }

    public interface Callback {
        void onFinished();
    }

    public interface StateListener {
        void onIdle();
    }

    public class LocalBinder extends Binder {
        public BeaconService getService() {
            return BeaconService.this;
        }
    }

    public final IBinder binder = new LocalBinder();
    public final List<Beacon> beacons = new ArrayList<>();
    public Handler handler;
    public BeaconScanner scanner;
    public ServerActions serverActions;
    public Mode state = Mode.IDLE;
    public Listener listener;
    public AssistanceCallback assistanceCallback;
    public Callback callback = () -> {
        if (listener != null)
            listener.onAlarmSent();
    };
    public StateListener stateListener = () -> {
        stop();
        stopSelf();
    };
    public boolean scanning;
    // What the scanner hands the beacons in range to.
    public final ServiceRef serviceRef = this::setInRange;

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(Looper.getMainLooper());
        scanner = new BeaconScanner(this);
        scanner.service = serviceRef;
        serverActions = ((AppComponent) TESApp.appComponent).serverActions.get();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A battery scan only runs while no alarm is being sent.
        if (intent != null && ACTION_BATTERY.equals(intent.getAction()) && state == Mode.IDLE) {
            start();
            state = Mode.BATTERY;
            handler.postDelayed(new BatteryStatusTask(this), BATTERY_SCAN_TIME);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stop();
        super.onDestroy();
    }

    public void start() {
        if (scanning)
            return;
        try {
            scanner.startScan();
            scanning = true;
        } catch (Exception e) {
            Timber.w("Beacon scan not started: " + e.getMessage());
        }
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        if (scanning)
            scanner.stopScan();
        scanning = false;
        state = Mode.IDLE;
        synchronized (beacons) {
            beacons.clear();
        }
    }

    /**
     * Drops what was sent or found so far and scans afresh for the next alarm.
     */
    public void reset() {
        stop();
        if (listener != null)
            listener.onBeaconReset();
        start();
    }

    public void setInRange(List<Beacon> inRange) {
        synchronized (beacons) {
            beacons.clear();
            for (Beacon beacon : inRange) {
                String name = beacon.device.getName();
                if (name != null && name.startsWith("MiniBeacon_"))
                    beacons.add(beacon);
            }
        }
    }

    public void handleError(Throwable error) {
        Timber.e(error, "Assistance alarm failed");
        if (assistanceCallback != null)
            assistanceCallback.onFailure();
    }

    public static void onAssistanceSaved(Object response) {
        Timber.i("Assistance alarm sent");
    }
}
