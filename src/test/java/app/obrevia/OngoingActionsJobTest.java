package app.obrevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import org.junit.Test;
import app.presence.PresenceJobs;

/** C2: the ongoing actions screen lists the running and the paused presence; the first tag read there
 * finishes its presence, the other is finished by hand; the server is told of both. */
public class OngoingActionsJobTest extends PresenceJobs {

    @Test
    public void listsPresencesAndFinishesThemByTagAndByHand() throws Exception {
        logInDan();
        steps("nfc 04A1B2C3", "nfc 04D4E5F6");
        String screen = steps("click presences");
        assertTrue(screen, screen.matches("(?s).*Olle Strand.*Finish presence.*Greta Holm.*Paused.*"));
        // The paused presence's tag while the other runs: the message names the paused one's start time.
        screen = steps("nfc 04A1B2C3");
        assertTrue(screen, screen.matches("(?s).*Greta Holm already has a presence started (\\d\\d/\\d\\d )?\\d\\d:\\d\\d\".*"));
        screen = steps("nfc 04D4E5F6", "wait 1");
        assertTrue(screen, screen.contains("Greta Holm") && !screen.contains("Olle Strand") && !screen.contains("Paused"));
        steps("click acknowledge_button", "wait 1");
        StringBuilder stopped = new StringBuilder();
        for (JsonElement e : server.received()) {
            if (e.getAsJsonObject().get("path").getAsString().equals("/api/presence/stop")) {
                stopped.append(e.getAsJsonObject().getAsJsonObject("body").get("personId").getAsString()).append(' ');
            }
        }
        assertEquals("C2 C1 ", stopped.toString());
    }
}
