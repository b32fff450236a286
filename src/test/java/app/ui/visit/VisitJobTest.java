package app.ui.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;
import com.google.gson.JsonObject;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import org.junit.Test;
import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.activities.MainActivity;
import se.dravavia.utforarapp.activities.VisitActivity;

/** D2-D8: a visit opened, started, recorded, stopped, excepted, undone, edited and approved from the app's start. */
public class VisitJobTest extends VisitJobBase {

    /** D2: a person with a planned visit offers it, or a new unplanned one, which opens as a visit of that person. */
    @Test
    public void opensPlannedOrUnplannedVisitForPerson() throws Exception {
        home();
        String picker = steps("click Person", "type search Olle", "click Olle Strand");
        assertTrue(picker, picker.contains("Evening visit") && picker.contains("New unplanned visit"));
        String visit = steps("click New unplanned visit", "await start_visit");
        assertTrue(phone.top() instanceof VisitActivity);
        assertTrue(visit, visit.contains("Olle Strand") && !visit.contains("Evening visit"));
    }

    /** D3: the person's RFID tag starts the visit; the server gets the start with its planned services. */
    @Test
    public void tagStartsVisit() throws Exception {
        home();
        steps("click Greta Holm", "await start_visit", "nfc 04D4E5F6");
        assertNull("another person's tag starts nothing", sent("/api/visits/start"));
        String started = steps("nfc 04A1B2C3");
        assertTrue(started, started.contains("Visit started"));
        JsonObject start = sent("/api/visits/start");
        assertEquals("VIS1", start.get("id").getAsString());
        assertEquals("RFID", start.get("startVerification").getAsString());
        assertEquals(2, start.getAsJsonArray("actions").size());
    }

    /** D4 + D5: a service added during the visit is sent with the stop, done as the planned ones without an exception; the screen closes and the day shows it done. */
    @Test
    public void recordsServiceAndStopsVisit() throws Exception {
        startMorningVisit();
        steps("click add", "click Service", "click Shower", "click done", "await Extra actions",
                "click Medication", "click Exception", "click Customer declined");
        String day = stopVisit();
        assertTrue(phone.top() instanceof MainActivity);
        JsonObject end = sent("/api/visits/end");
        assertEquals("VIS1", end.get("id").getAsString());
        assertEquals(3, end.getAsJsonArray("actions").size());
        assertTrue(end.toString(), end.toString().contains("\"S3\"") && end.has("endDate"));
        assertEquals("[{\"serviceTypeID\":\"S1\",\"done\":true},{\"serviceTypeID\":\"S2\",\"done\":false,\"exceptionID\":\"J1\"},"
                + "{\"serviceTypeID\":\"S3\",\"done\":true}]", end.getAsJsonArray("actions").toString());
        assertTrue(day, day.contains("Started"));
    }

    /** D6: a planned visit marked missed with a reason is sent as rejected with that reason, and the day still shows. */
    @Test
    public void marksVisitMissedWithReason() throws Exception {
        home();
        steps("click Olle Strand", "await deviations", "click deviations", "click Missed");
        String day = steps("click Customer declined", "await Timeline");
        JsonObject rejected = sent("/api/visits/reject");
        assertEquals("VIS2", rejected.get("id").getAsString());
        assertEquals("J1", rejected.get("exceptionId").getAsString());
        assertNotNull(rejected.get("endDate"));
        assertTrue(day, day.contains("Olle Strand") && day.contains("Greta Holm"));
    }

    /** D7: undoing a started planned visit tells the server and puts the visit back as planned. */
    @Test
    public void undoesStartedVisit() throws Exception {
        startMorningVisit();
        // The start shows the undo; the button, now the stop, says so.
        String started = steps("await undo_button");
        assertTrue(started, started.contains("#start_visit Button \"Start/stop visit\"") && started.contains("#time_colon TextView \":\""));
        assertEquals("white on the stop's red fill", Color.WHITE, ((TextView) phone.top().findViewById(R.id.start_visit)).getCurrentTextColor());
        steps("click undo_button");
        String day = steps("click Yes", "await Timeline");
        assertEquals("VIS1", sent("/api/visits/undo").get("id").getAsString());
        assertTrue(day, day.contains("Greta Holm") && !day.contains("Started"));
        String again = steps("click Greta Holm", "await start_visit", "await notes");
        // Not started: Greta Holm's notes icon shows; no times, undo, relay recording, done visit's header, exception or double staffing.
        assertFalse(again, again.matches("(?s).*#(time_started|time_colon|time_stopped|undo_button|record_relay|actions_header|visit_exception|exception_reason|coop_icon) .*"));
    }

    /** D8: a finished visit edited (its start time, an action's exception, which makes it not done) is saved to the server as done, then approved with the password. */
    @Test
    public void editsAndApprovesFinishedVisit() throws Exception {
        startMorningVisit();
        stopVisit();
        String done = steps("click Greta Holm", "await Actions");
        // The headers stand above what they head.
        assertTrue(done, done.matches("(?s).*#actions_header .*#action_header TextView \"Planned actions\"\n  #text TextView \"Meal\".*"));
        String edit = steps("click edit_visit_button");
        assertTrue(edit, edit.contains("#start_stop_time TextView \"Edit visit time\"") && edit.contains("#exception_name TextView \"Visit exception\""));
        steps("click start_stop_time", "click from_time", "set android:timePicker 00:00", "click OK", "click primary",
                "click Medication", "click Exception", "click Customer declined", "click save_visit", "await edit_visit_button");
        JsonObject update = sent("/api/visits/update");
        assertTrue(String.valueOf(update), update != null && update.toString().contains("{\"serviceTypeID\":\"S2\",\"done\":false,\"exceptionID\":\"J1\"}"));
        assertEquals("Done", update.get("status").getAsString());
        assertEquals("00:00", OffsetDateTime.parse(update.get("startTime").getAsString(), DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))
                .atZoneSameInstant(ZoneId.systemDefault()).toLocalTime().toString().substring(0, 5));
        steps("click edit_visit_button", "click approve_visit", "type note_message secret1", "click primary", "wait 1");
        assertEquals("[\"VIS1\"]", sent("/api/visits/approve").get("visitIds").toString());
    }

    /** D8 with a DM80 version: eva's 2.0 with EditVisit lets her edit and approve her done visit. */
    @Test
    public void evaEditsAndApprovesHerDoneVisit() throws Exception {
        logIn("eva", "secret5", "Home care north");
        steps("click Person", "type search Greta", "click Greta Holm", "await start_visit", "click start_visit", "click Proceed");
        steps(phone.screen().contains("Trying to unlock") ? "click No" : "wait 0", "click add", "click Service", "click Shower", "click done");
        stopVisit();
        steps("click Timeline", "click Greta Holm", "await Actions", "click edit_visit_button",
                "click Shower", "click Exception", "click Customer not home", "click save_visit", "await edit_visit_button");
        assertEquals("Done", sent("/api/visits/update").get("status").getAsString());
        steps("click edit_visit_button", "click approve_visit", "type note_message secret5", "click primary", "wait 1");
        assertNotNull(sent("/api/visits/approve"));
    }
}
