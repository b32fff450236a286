/*
 * Collects a battery level for each beacon the BeaconService currently holds and sends them as one
 * ReportBatteryStatusAction for the session's department. It then puts the service back into IDLE.
 * It does anything only while the service is in BATTERY mode. The beacon list is read under a lock
 * on that list, so the report comes from a single snapshot.
 */
package app.beacon.task;

import java.util.ArrayList;
import java.util.List;

import app.alarm.service.ServerActions;

import app.beacon.Beacon;

import okhttp3.ResponseBody;

import timber.log.Timber;

import se.dravavia.utforarapp.background.services.BeaconService;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.beacon.ReportBatteryStatusAction;
import se.dravavia.utforarapp.tesrest.model.generaldata.beacon.BatteryStatusDto;

public class BatteryStatusTask implements Runnable {
    public final BeaconService service;

    public BatteryStatusTask(BeaconService service) {
        this.service = service;
    }

    @Override public void run() {

        // In any other mode the run ends without sending anything or changing state.
        if (service.state != BeaconService.Mode.BATTERY)
            return;

        final List<BatteryStatusDto> list = new ArrayList<>();

        synchronized (service.beacons) {
            Timber.i("Send battery status, beacons=" + service.beacons);
            for (Beacon beacon : service.beacons) {
                final BatteryStatusDto batteryStatusDto = new BatteryStatusDto();
                batteryStatusDto.id = beacon.serialId();
                // The level comes from fixed index 37 of the beacon's data array, so each data
                // array must hold at least 38 entries.
                batteryStatusDto.level = beacon.data[37];
                list.add(batteryStatusDto);
            }
        }

        final ServerActions serverActions = service.serverActions;
        Timber.i("BEACON - reportBeaconBatteryLevel");
        final ReportBatteryStatusAction action = new ReportBatteryStatusAction();
        action.setStatus(list);
        // The same list object reaches both logging callbacks, so the log records exactly what was
        // sent, an empty list included.
        serverActions.actionHandler.addAction(action, serverActions.session.getDepartmentId()).C(g.a.w.a.a.a())
                .A(response -> ServerActions.logBeaconBatteryReported(list, (ResponseBody) response), error -> ServerActions.logBeaconBatteryReportFailed(list, error), g.a.z.b.a.c,
                g.a.z.b.a.d);

        // Neither result callback changes state, so the service goes IDLE here whether the report
        // later succeeds or fails.
        service.state = BeaconService.Mode.IDLE;
        service.stateListener.onIdle();

    }
}
