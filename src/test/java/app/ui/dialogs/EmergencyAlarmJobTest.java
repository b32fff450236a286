package app.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import start.JobTest;

/** B6: a priority-0 alarm opens the emergency dialog; OK acknowledges it on the server. */
public class EmergencyAlarmJobTest extends JobTest {

    @Test
    public void emergencyDialogAcknowledgesTheAlarm() throws Exception {
        logIn("anna", "secret1", "Home care north");
        String id = server.raiseAlarm("C1", 0).get("alarmId").getAsString();
        String dialog = steps("await positive");
        assertTrue(dialog, dialog.contains("dialog EmergencyAlarmDialog") && dialog.contains("Greta Holm"));
        steps("click positive", "wait 1");
        assertEquals("acknowledged", server.alarms.get(id).get("state").getAsString());
    }
}
