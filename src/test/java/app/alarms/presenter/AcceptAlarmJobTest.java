package app.alarms.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import se.dravavia.utforarapp.activities.AlarmActivity;
import start.JobTest;

/** B1 (an alarm from the server opens the alarm screen) and B2 (accepting it from the list). */
public class AcceptAlarmJobTest extends JobTest {

    @Test
    public void receivedAlarmOpensTheListAndAcceptingItTakesItOnTheServer() throws Exception {
        logIn("anna", "secret1", "Home care north");
        String id = server.raiseAlarm("C1", 1).get("alarmId").getAsString();
        String list = steps("await alarm_type");
        assertTrue(phone.top() instanceof AlarmActivity);
        assertTrue(list, list.contains("Greta Holm") && list.contains("1001"));

        String alarm = steps("click Greta Holm", "await acknowledge_text");
        assertEquals("accepted", server.alarms.get(id).get("state").getAsString());
        assertEquals("Anna Berg", server.alarms.get(id).get("takenBy").getAsString());
        assertTrue(alarm, alarm.contains("#positive TextView \"Acknowledge\""));
    }
}
