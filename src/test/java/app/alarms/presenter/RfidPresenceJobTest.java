package app.alarms.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import se.dravavia.utforarapp.activities.AlarmActivity;
import app.presence.PresenceJobs;

/** C1: a tag starts a presence, a second person's tag pauses it and starts another, the same tag again finishes it
 * and resumes the paused one. */
public class RfidPresenceJobTest extends PresenceJobs {

    @Test
    public void tagsStartPauseAndFinishPresences() throws Exception {
        logInDan();
        String screen = steps("nfc 04A1B2C3");
        assertTrue(phone.top() instanceof AlarmActivity);
        assertTrue(screen, screen.contains("Presence ongoing: 1"));
        screen = steps("nfc 04D4E5F6");
        assertTrue(screen, screen.contains("Presences ongoing: 2"));
        // Greta's tag while she is paused and Olle runs: her presence's start time is named.
        screen = steps("nfc 04A1B2C3");
        assertTrue(screen, screen.matches("(?s).*Greta Holm already has a presence started \\d\\d:\\d\\d.*"));
        screen = steps("nfc 04D4E5F6", "wait 1");
        assertTrue(screen, screen.contains("Presence ongoing: 1"));
        screen = steps("nfc 04A1B2C3", "wait 1");
        assertTrue(screen, !screen.contains("ongoing"));
        assertEquals(List.of("/api/presence/start C1", "/api/presence/pause true", "/api/presence/start C2",
                "/api/presence/stop C2", "/api/presence/pause false", "/api/presence/stop C1"), presenceActions());
        String sent = server.received().toString();
        assertTrue(sent, sent.contains("\"startVerificationType\":\"RFID\",\"alarmCode\":\"1001\"")
                && sent.contains("\"personName\":\"Greta Holm\"") && sent.contains("\"stopVerificationType\":\"RFID\""));
    }

    /** What the server got about presences: the path with the person, or the pause flag. */
    private List<String> presenceActions() {
        List<String> actions = new ArrayList<>();
        for (JsonElement e : server.received()) {
            JsonObject action = e.getAsJsonObject();
            String path = action.get("path").getAsString();
            JsonObject body = action.getAsJsonObject("body");
            if (path.startsWith("/api/presence/")) {
                actions.add(path + " " + (body.has("isPause") ? body.get("isPause") : body.get("personId").getAsString()));
            }
        }
        return actions;
    }
}
