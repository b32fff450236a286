/*
 * Starts BeaconService with the battery-scan action, but only when the FeatureManager reports the
 * StaffSecurity or the Assistance feature as enabled; otherwise it logs and returns. Both flags
 * are read on every trigger call, so a feature switched on or off later takes effect on the next
 * call.
 */
package app.beacon;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.data.FeatureManager;

import se.dravavia.utforarapp.background.services.BeaconService;
import se.dravavia.utforarapp.domain.Dm80Feature;
import timber.log.Timber;

public class BatteryScanTrigger {

    public final Context context;

    public FeatureManager features;

    public static PendingIntent pendingIntent;

    public BatteryScanTrigger(Context context, FeatureManager features) {
        this.context = context;
        this.features = features;
    }

    public final boolean hasStaffFeature() {
        return features.isDm80FeatureEnabled(Dm80Feature.StaffSecurity)
                || features.isDm80FeatureEnabled(Dm80Feature.Assistance);
    }

    public void triggerBatteryScan() {
        if (!hasStaffFeature()) {
            Timber.i("Feature Staff Security is not activated. (trigger)");
            return;
        }

        Timber.i("Trigger MiniBeacon_ battery status scan.");
        Intent scanBeaconBattery = new Intent(context, BeaconService.class);
        // BeaconService is told which job to run by this action string alone; the intent carries
        // no extras.
        scanBeaconBattery.setAction("tesapp.beacon.intent.action.BATTERY");
        context.startService(scanBeaconBattery);
    }
}
