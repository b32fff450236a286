package app.ui.visit;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import start.JobTest;

public class CustomerNotesJobTest extends JobTest {

    @Test
    public void showsTheCustomersNotesOnTheVisit() throws Exception {
        logIn("eva", "secret5", "Home care north");
        String visit = steps("click Person", "await Greta Holm", "click Greta Holm", "await notes");
        assertTrue(visit, visit.contains("#add_note TextView \"Add note\""));
        String notes = steps("click notes");
        assertTrue(notes, notes.contains("#title TextView \"Notes\"") && notes.contains("#sender TextView \"Bo Lind\"")
                && notes.contains("#title TextView \"Prefers tea.\""));
    }
}
