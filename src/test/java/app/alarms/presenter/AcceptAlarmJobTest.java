package app.alarms.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import se.dravavia.utforarapp.TESApp;
import se.dravavia.utforarapp.activities.AlarmActivity;
import se.dravavia.utforarapp.activities.MainTabletActivity;
import start.JobTest;

/** B1 (an alarm from the server opens the alarm screen), B2 (accepting it from the list; the tablet home), B3 (rejecting it by a swipe, or by the swiped row's Reject). */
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

    /** B1: the alarm's sound sets the alarm stream to its volume; accepting the alarm gives the user's own volume back. */
    @Test
    public void acceptingAnAlarmGivesTheAlarmVolumeBack() throws Exception {
        logIn("anna", "secret1", "Home care north");
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 6, 0);
        server.raiseAlarm("C1", 1);
        steps("await alarm_type");
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_ALARM));
        steps("click Greta Holm", "await acknowledge_text");
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_ALARM));
    }

    @Test
    public void swipingAnAlarmLeftTwiceRejectsItOnTheServer() throws Exception {
        logIn("anna", "secret1", "Home care north");
        String id = server.raiseAlarm("C1", 1).get("alarmId").getAsString();
        // The first swipe shows the row's undo panel, a swipe of the panel rejects the alarm; a keep-alive answer that
        // waits for the main thread (the user looked at the list for a while) comes before the swipe.
        steps("await alarm_type");
        TESApp.restComponent.getServerHandler().ping();
        String panel = steps("swipe Greta Holm left", "await undo_button");
        assertTrue(panel, panel.contains("#undo_button TextView \"Undo\"") && panel.contains("#reject TextView \"Reject\""));
        steps("swipe undo_button left");
        awaitRejected(id);
        // The panel's Reject button rejects as well.
        String other = server.raiseAlarm("C2", 1).get("alarmId").getAsString();
        steps("await Olle Strand", "swipe Olle Strand left", "click Reject");
        awaitRejected(other);
    }

    private void awaitRejected(String id) throws Exception {
        for (int i = 0; i < 50 && server.alarms.get(id).getAsJsonArray("rejectedBy").size() == 0; i++) {
            steps("wait 0.2");
        }
        assertEquals(1, server.alarms.get(id).getAsJsonArray("rejectedBy").size());
    }

    /** B2 on a tablet: alma's only department has the alarm module alone, so her home is the tablet alarm home. */
    @Test
    @Config(qualifiers = "sw600dp")
    public void alarmUserOnATabletGetsTheTabletHome() throws Exception {
        configure();
        steps("type username alma", "type password secret14", "click login", "await Change password", "click cancel", "wait 1");
        assertTrue(phone.screen(), phone.top() instanceof MainTabletActivity);
        // Her department's alarm, tapped in the tablet home's list, is accepted there.
        String id = server.raiseAlarm("C7", 1).get("alarmId").getAsString();
        steps("await Stina Lund", "back", "click Stina Lund", "await acknowledge_text");
        assertTrue(phone.screen(), phone.top() instanceof MainTabletActivity);
        assertEquals("Alma Ruud", server.alarms.get(id).get("takenBy").getAsString());
    }
}
