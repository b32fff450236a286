package app.ui.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/** D8 with a DM80 version: eva's 2.0 with EditVisit lets her edit and approve her done visit. */
public class Dm80VisitEditJobTest extends VisitJobBase {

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
