package app.presenter.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ui.visit.VisitJobBase;
import org.junit.Test;

/** D1, D9, D10: the overview's tabs and day, signing done visits on the timeline, the done-visits list. */
public class TimelineJobTest extends VisitJobBase {

    /** D1: the tabs switch between persons and the day; pulling the day down syncs it. */
    @Test
    public void tabsAndPullToRefresh() throws Exception {
        home();
        String persons = steps("click Person");
        assertTrue(persons, persons.contains("Greta Holm") && persons.contains("Storgatan 1"));
        String day = steps("click Timeline", "await Evening visit");
        assertTrue(day, day.contains("Morning visit") && day.contains("Starts Today"));
        String refreshed = all("pull swipe_container", "wait 1");
        assertTrue(refreshed, refreshed.contains("toast \"Schedule updated\""));
    }

    /** D9: two done visits are picked on the timeline and signed with the password after a keep-alive ping; the server approves both. */
    @Test
    public void signsDoneVisitOnTimeline() throws Exception {
        startMorningVisit();
        stopVisit();
        // The day pulled again holds the done visit.
        String synced = steps("pull swipe_container");
        for (int i = 0; i < 30 && !synced.contains("Schedule updated"); i++) {
            synced = steps("wait 1");
        }
        assertTrue(synced, synced.contains("Schedule updated"));
        String day = steps("click Olle Strand", "await deviations", "click deviations", "click Missed", "click Customer declined", "await Timeline");
        assertTrue(day, day.contains("#exception_reason TextView \"Visit exception\""));
        steps("await approveButton", "click approveButton", "click approve_checkbox", "click approve_checkbox 2",
                "click approveButton");
        String wrong = steps("wait 6", "type note_message wrong", "click primary");
        assertTrue(wrong, wrong.contains("Sign visits"));
        String signed = steps("type note_message secret1", "click primary", "wait 1");
        String ids = sent("/api/visits/approve").get("visitIds").toString();
        assertTrue(ids, ids.contains("\"VIS1\"") && ids.contains("\"VIS2\""));
        assertTrue(signed, !signed.contains("approveButton") && !signed.contains("Sign visits"));
    }

    /** D10: the drawer's done-visits list shows the visits the server has as done, and opens one. */
    @Test
    public void listsDoneVisits() throws Exception {
        configure();
        steps("type username vera", "type password secret9", "click login", "await Change password", "click cancel");
        String done = steps("drawer", "click Finished visits", "await Olle Strand");
        assertTrue(done, done.contains("Visit history") && done.contains("Evening visit"));
        String visit = all("click Olle Strand", "await time_stopped");
        assertTrue(visit, visit.contains("Visit done") && visit.contains("06:20"));
    }
}
