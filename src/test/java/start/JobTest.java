package start;

import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import tesserver.TesServer;

/**
 * Base of the job tests: the app started on a Robolectric phone as {@link Start} starts it, with the TES
 * server stand-in running in this JVM on a free port. Steps are the start harness's commands.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = standin.LockSocketShadow.class)
public abstract class JobTest {
    protected TesServer server;
    protected Start phone;

    @Before
    public void launch() throws Exception {
        System.setProperty("robolectric.bindRealServices", "true");
        server = new TesServer(JsonParser.parseString(Files.readString(Paths.get("stubs/server/tes-data.json"))).getAsJsonObject());
        server.start(0);
        phone = new Start();
        phone.launch();
    }

    @After
    public void stopServer() {
        server.stop();
        // The test's process ends, and the app's background work (its keep-alive ping, timers) with it.
        phone.endProcess();
    }

    /** Runs the steps; returns the screen after the last one. */
    protected String steps(String... lines) throws Exception {
        for (String line : lines) {
            phone.step(line);
        }
        return phone.screen();
    }

    /** Allows the first start's permissions and points the settings at the server stand-in. */
    protected String configure() throws Exception {
        return steps("click Proceed", "click Proceed", "click Proceed",
                "type primary_address_textinput 127.0.0.1", "type primary_port_textinput " + server.port(),
                "type phone_nbr_textinput 0701234567", "type phone_name_textinput Phone1", "click save", "await username");
    }

    /** Another phone of the user: logs in on the server stand-in and sends one call (POST, JSON body); returns the reply. */
    protected String fromOtherPhone(String user, String password, String department, String path, String json) throws Exception {
        HttpClient http = HttpClient.newHttpClient();
        String base = "http://127.0.0.1:" + server.port();
        String token = JsonParser.parseString(http.send(HttpRequest.newBuilder(URI.create(base + "/api/login")).POST(HttpRequest.BodyPublishers
                .ofString("{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}")).build(), HttpResponse.BodyHandlers.ofString())
                .body()).getAsJsonObject().get("authorization").getAsString();
        return http.send(HttpRequest.newBuilder(URI.create(base + path)).header("Authorization", token).header("X-Department", department)
                .POST(HttpRequest.BodyPublishers.ofString(json)).build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    /** Configures, logs in and chooses the department; ends on the home screen. */
    protected String logIn(String user, String password, String department) throws Exception {
        configure();
        steps("type username " + user, "type password " + password, "click login", "await " + department, "click " + department);
        // The stand-in's users have passwords that expire in 90 days; the reminder is passed by.
        return steps("await Change password", "click cancel", "wait 1");
    }
}
