package se.dravavia.utforarapp.background.receivers;

import static org.junit.Assert.assertEquals;

import app.di.component.AppComponent;
import org.junit.Test;
import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.utforarapp.TESApp;
import start.JobTest;

/** B1's revoke timer: an alarm nobody takes within its revoke timeout is revoked on the phone. */
public class RevokeAlarmJobTest extends JobTest {

    @Test
    public void unhandledAlarmIsRevokedWhenItsTimerRunsOut() throws Exception {
        logIn("anna", "secret1", "Home care north");
        // The manifest's receivers hear the timer's broadcast in a new process too.
        steps("restart", "await Greta Holm");
        String id = server.raiseAlarm("C1", 1).get("alarmId").getAsString();
        steps("await alarm_type");
        // The alarm's revoke timeout (600 s) passes; Android fires the timer's broadcast.
        steps("later 601", "wait 1");
        assertEquals(AlarmStatus.Revoked, ((AppComponent) TESApp.appComponent).getDataManager().getAlarm(id).getStatus());
    }
}
