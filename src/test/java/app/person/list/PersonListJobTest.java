package app.person.list;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import start.JobTest;

public class PersonListJobTest extends JobTest {

    @Test
    public void searchesAndFiltersByLock() throws Exception {
        logIn("eva", "secret5", "Tag office");
        String list = steps("click Person", "await Karin Dahl", "wait 1");
        assertTrue(list, list.contains("#critical_warning TextView \"Battery warning on locks\""));
        String filters = steps("click widget_filter_lock");
        // One person without a lock, one whose lock has a low battery.
        assertTrue(filters, filters.matches("(?s).*\"No lock\".*#count TextView \"1\".*\"Battery warning\".*#count TextView \"1\".*"));
        String noLock = steps("click No lock", "wait 1");
        assertTrue(noLock, noLock.contains("Nils Berg") && !noLock.contains("Karin Dahl"));
        String critical = steps("click widget_filter_lock", "click Battery warning", "wait 1");
        assertTrue(critical, critical.contains("Karin Dahl") && !critical.contains("Nils Berg"));
        String searched = steps("click widget_filter_lock", "click All", "type search Nils", "wait 1");
        assertTrue(searched, searched.contains("Nils Berg"));
        assertFalse(searched, searched.contains("Karin Dahl"));
    }
}
