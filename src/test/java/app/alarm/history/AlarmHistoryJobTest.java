package app.alarm.history;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import start.JobTest;

/** B8: a finished alarm is in the alarm history, and its entry opens the details. */
public class AlarmHistoryJobTest extends JobTest {

    @Test
    public void finishedAlarmShowsInHistory() throws Exception {
        logIn("anna", "secret1", "Home care north");
        server.raiseAlarm("C1", 1);
        steps("await alarm_type", "click Greta Holm", "await acknowledge_text", "click positive", "wait 1", "back");
        String history = steps("drawer", "click Alarm history", "await Greta Holm (1001)");
        assertTrue(history, history.contains("#alarm_type TextView \"Alarm\""));
        String details = steps("click Greta Holm (1001)");
        assertTrue(details, details.contains("#code TextView \"1001\"") && details.contains("#verification_method TextView \"Manual\""));
    }
}
