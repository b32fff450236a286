package app.ui.visit;

import start.JobTest;

/** Job tests of the visit screens: logs anna in to Home care north, waiting for each screen on a busy host. */
public abstract class VisitJobBase extends JobTest {

    protected String until(String text, String... lines) throws Exception {
        String screen = steps(lines);
        for (int i = 0; i < 30 && !screen.contains(text); i++) {
            screen = steps("wait 1");
        }
        return screen;
    }

    protected String home() throws Exception {
        until("#username", "click Proceed", "click Proceed", "click Proceed",
                "type primary_address_textinput 127.0.0.1", "type primary_port_textinput " + server.port(),
                "type phone_nbr_textinput 0701234567", "type phone_name_textinput Phone1", "click save");
        until("Home care north", "type username anna", "type password secret1", "click login");
        until("Greta Holm", "click Home care north", "click cancel");
        return steps("wait 1");
    }

    /** Opens Greta Holm's morning visit from the timeline and starts it with the button. */
    protected String startMorningVisit() throws Exception {
        home();
        steps("click Greta Holm", "click start_visit");
        return steps("click Proceed", "wait 1");
    }
}
