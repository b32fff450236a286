package app.ui.visit;

import org.junit.Test;

public class ExploreVisitJobTest extends VisitJobBase {
    @Test
    public void explore() throws Exception {
        startMorningVisit();
        System.out.println("RECEIVED " + server.received());
                for (String s : new String[]{"click start_visit", "click Yes", "wait 1", "click approveButton", "click approve_checkbox", "click approveButton", "type note_message secret1", "click primary", "wait 1"}) {
            System.out.println(steps(s));
        }
        System.out.println("RECEIVED2 " + server.received());
    }
}
