package app.ui.visit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.Before;
import se.dravavia.utforarapp.TESApp;
import start.JobTest;

/** Job tests of the visit screens: anna in Home care north, whose day holds Greta Holm's and Olle Strand's visits. */
public abstract class VisitJobBase extends JobTest {

    /** Each test starts on a new phone: no data stored by an earlier test's app (the Realm stand-in keeps its stores for the JVM's life). */
    @Before
    @Override
    public void launch() throws Exception {
        java.lang.reflect.Field stores = Class.forName("io.realm.RealmStore").getDeclaredField("stores");
        stores.setAccessible(true);
        ((java.util.Map<?, ?>) stores.get(null)).clear();
        super.launch();
    }

    /** The app's alarm-channel ping stops with the test, not to report a lost server into the next one. */
    @After
    public void stopPing() {
        TESApp.restComponent.getServerHandler().setKeepAliveInterval(0);
    }

    protected String home() throws Exception {
        return logIn("anna", "secret1", "Home care north");
    }

    /** Opens Greta Holm's morning visit from the timeline and starts it with the button; ends on the started visit. */
    protected String startMorningVisit() throws Exception {
        home();
        steps("click Greta Holm", "await start_visit", "click start_visit", "click Proceed");
        // With a keyed lock at the door the app offers to unlock it first; the button path goes on without.
        return phone.screen().contains("Trying to unlock") ? steps("click No") : phone.screen();
    }

    /** Runs the steps; returns every screen they showed (a toast shows on the step it came in). */
    protected String all(String... lines) throws Exception {
        StringBuilder screens = new StringBuilder();
        for (String line : lines) {
            screens.append(steps(line));
        }
        return screens.toString();
    }

    /** Stops the started visit with the button, not locking the door; ends on the day. */
    protected String stopVisit() throws Exception {
        // A visit shorter than 30 s asks first; with a keyed lock at the door the app offers to lock it.
        steps("click start_visit", "click Yes");
        return steps(phone.screen().contains("Trying to lock") ? "click No" : "wait 0", "await Timeline");
    }

    /** The body of the last action the server received on this path (the app sends from its queue: up to 5 s), or null. */
    protected JsonObject sent(String path) throws Exception {
        JsonObject last = null;
        for (int i = 0; i < 25 && last == null; i++) {
            for (JsonElement e : server.received()) {
                if (e.getAsJsonObject().get("path").getAsString().equals(path)) {
                    last = e.getAsJsonObject().getAsJsonObject("body");
                }
            }
            if (last == null) {
                steps("wait 0.2");
            }
        }
        return last;
    }
}
