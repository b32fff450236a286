/*
 * Sends a personal alarm carrying the serial id and average distance of each beacon found, once
 * the BeaconService has found beacons or the retries run out. In EMERGENCY mode it queues a
 * ReportEmergencyAlarmAction for the session's department, with the user's person data filled in.
 * In ASSISTANCE mode it wraps the same beacons in an assistance alarm with the session's alarm
 * code, then resets the service. While waiting it reposts itself on service.handler, and it
 * quietly stops if the service mode has changed since the task was created.
 */
package app.beacon.task;

import app.alarm.service.ServerActions;

import app.beacon.Beacon;

import okhttp3.ResponseBody;

import timber.log.Timber;

import se.dravavia.utforarapp.background.services.BeaconService;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.beacon.ReportEmergencyAlarmAction;
import se.dravavia.utforarapp.tesrest.model.generaldata.AssistanceAlarmWithBeaconDto;
import se.dravavia.utforarapp.tesrest.model.generaldata.beacon.AssitanceType;
import se.dravavia.utforarapp.tesrest.model.generaldata.beacon.PersonalAlarmWithBeaconDto;

public class EmergencyAlarmTask implements Runnable {
    public final BeaconService service;
    /**
     * Number of one-second waits left. Starting at 5 it allows five reposts, so with no beacons
     * the alarm goes out on the sixth run, about five seconds after the first.
     */
    public int retryCount;
    /**
     * Mode captured at construction; run compares against it, so a task created for one alarm
     * cannot fire after the service has moved to another mode.
     */
    public BeaconService.Mode previousState;

    public EmergencyAlarmTask(BeaconService service) {
        this.service = service;
        this.retryCount = 5;
        this.previousState = service.state;
    }

    @Override public void run() {

        if (previousState != service.state || (service.state != BeaconService.Mode.EMERGENCY && service.state != BeaconService.Mode.ASSISTANCE))
            return;

        // Retry while no beacons have been found yet
        if (service.beacons.size() == 0 && retryCount >= 1) {
            service.handler.postDelayed(this, 1000);
            retryCount--;
            return;
        }

        // The callback is notified before the alarm is built, even when the retries ran out and
        // the beacon list is empty.
        if (service.callback != null)
            service.callback.onFinished();

        final PersonalAlarmWithBeaconDto dto = new PersonalAlarmWithBeaconDto();

        synchronized (service.beacons) {
            Timber.i("Send emergency alarm, beacons=" + service.beacons);
            for (Beacon beacon : service.beacons)
                dto.beacons.add(new PersonalAlarmWithBeaconDto.Beacon(beacon.serialId(), beacon.averageDistance()));
        }

        if (service.state == BeaconService.Mode.EMERGENCY) {
            final ServerActions serverActions = service.serverActions;
            Timber.i("BEACON - reportBeaconEmergencyAlarm");
            serverActions.fillAlarmPersonData(dto, serverActions.session.getUserId());
            final ReportEmergencyAlarmAction action = new ReportEmergencyAlarmAction();
            action.setEmergency(dto);
            serverActions.actionHandler.addAction(action, serverActions.session.getDepartmentId()).C(g.a.w.a.a.a())
                    .A(response -> ServerActions.logBeaconEmergencyReported(dto, (ResponseBody) response), error -> ServerActions.logBeaconEmergencyReportFailed(dto, error), g.a.z.b.a.c,
                    g.a.z.b.a.d);
        } else if (service.state == BeaconService.Mode.ASSISTANCE) {
            // The emergency dto built above is reused, so both modes report the same beacon list.
            final AssistanceAlarmWithBeaconDto assistanceAlarmWithBeaconDto = new AssistanceAlarmWithBeaconDto(dto);
            AssitanceType type = AssitanceType.DEPARTMENT_ASSISTANCE;
            assistanceAlarmWithBeaconDto.assistanceType = 0;
            final ServerActions serverActions = service.serverActions;
            assistanceAlarmWithBeaconDto.alarmCode = serverActions.session.getAlarmCode();
            serverActions.reportAssistanceAlarm(assistanceAlarmWithBeaconDto, serverActions.session.getUserId()).A(BeaconService::onAssistanceSaved, error -> service.handleError(error), g.a.z.b.a.c, g.a.z.b.a.d);
            // Reset runs right after the assistance report is handed off, without waiting for
            // onAssistanceSaved or handleError.
            service.reset();
        }

    }
}
