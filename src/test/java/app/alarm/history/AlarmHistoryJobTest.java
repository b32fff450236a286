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

    /**
     * B8: bo has ShowAlarmLog: the history's alarm log tab lists the department's alarms from the server. On the way
     * (B5 data): a voice alarm accepted on its screen offers a call back; Olle's health information and bo's external
     * app show their buttons.
     */
    @Test
    public void alarmLogTabListsTheDepartmentsAlarms() throws Exception {
        configure();
        steps("type username bo", "type password secret2", "click login", "await Change password", "click cancel");
        server.raiseAlarm("C2", 1, "voice");
        String alarm = steps("await alarm_type", "click Olle Strand", "await positive", "click positive", "await Call back");
        assertTrue(alarm, alarm.contains("#additional_information_dialog TextView \"More info\"")
                && alarm.contains("#external_app_launch TextView \"Journal\""));
        // Back to the alarm list, whose toolbar button leads home.
        steps("click No", "back", "drawer");
        String log = steps("drawer", "click Alarm history", "click Alarm log", "await Olle Strand");
        assertTrue(log, log.contains("My alarm"));
    }
}
