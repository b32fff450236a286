package app.presence;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import se.dravavia.utforarapp.TESApp;
import start.JobTest;

/** Base of the presence and staff-security job tests: user dan has the Presence, StaffSecurity and Assistance features. */
public abstract class PresenceJobs extends JobTest {

    /** The app's process ends with the test: its session's alarm pings stop, as they would not reach later tests' phones. */
    @After
    public void endSession() {
        TESApp.restComponent.getServerHandler().finalCleanUp();
    }

    /** Logs dan in to Home care north and allows the location the staff-security features ask for; ends on the home screen. */
    protected String logInDan() throws Exception {
        configure();
        // The settings screen polls the network once a second before it registers the phone.
        steps("wait 1", "type username dan", "type password secret8", "click login", "await Home care north", "click Home care north", "await Change password", "click cancel", "wait 1");
        return steps("click Proceed");
    }

    /** The bodies of the actions the server got on the path. */
    protected List<JsonObject> sent(String path) {
        List<JsonObject> bodies = new ArrayList<>();
        for (JsonElement e : server.received()) {
            if (e.getAsJsonObject().get("path").getAsString().equals(path)) {
                bodies.add(e.getAsJsonObject().get("body").isJsonObject() ? e.getAsJsonObject().getAsJsonObject("body") : new JsonObject());
            }
        }
        return bodies;
    }
}
