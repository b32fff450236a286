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
        String notes = steps("click notes", "await Prefers tea.");
        assertTrue(notes, notes.contains("#title TextView \"Notes\"") && notes.contains("#sender TextView \"Bo Lind\"")
                && notes.contains("#title TextView \"Prefers tea.\""));
    }

    /** D11: an empty note is refused with a message, and the screen goes on (Olle Strand has no relay waiting, D12). */
    @Test
    public void refusesAnEmptyNote() throws Exception {
        logIn("eva", "secret5", "Home care north");
        steps("click Person", "type search Olle", "click Olle Strand", "await add_note", "click add_note", "await note_message");
        String empty = steps("click primary");
        assertTrue(empty, empty.contains("toast \"There is nothing to send\"") && !empty.contains("send.."));
        String again = steps("click add_note", "await note_message", "type note_message Hello", "click cancel");
        assertTrue(again, !again.contains("#note_message") && again.contains("#add_note"));
    }
}
