package app.ui.visit;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.junit.Test;
import start.JobTest;

public class BatonRelayJobTest extends JobTest {

    @Test
    public void playsAndAcknowledgesTheRelayThenRecordsAndSendsOne() throws Exception {
        logIn("eva", "secret5", "Home care north");
        steps("click Person", "await Greta Holm", "click Greta Holm", "await relay", "click relay", "await play_button");
        String played = steps("click play_button", "await Acknowledge");
        assertTrue(played, played.contains("#ack_button TextView \"Acknowledge\""));
        String acked = steps("click ack_button", "wait 1");
        assertTrue(acked, !acked.contains("#relay ImageView"));
        steps("click record_relay", "click Proceed", "await record_button", "click record_button", "wait 2");
        String recorded = steps("click record_button");
        assertTrue(recorded, recorded.matches("(?s).*Message recorded 00:0\\d.*"));
        steps("click primary", "wait 1");
        JsonObject ack = null;
        JsonObject relay = null;
        for (JsonElement e : server.received()) {
            JsonObject sent = e.getAsJsonObject();
            if (sent.get("path").getAsString().equals("/api/persons/relay/ack")) {
                ack = sent.getAsJsonObject("body");
            } else if (sent.get("path").getAsString().equals("/api/persons/relay")) {
                relay = sent.getAsJsonObject("body");
            }
        }
        assertTrue(String.valueOf(ack), ack != null && ack.get("relayId").getAsLong() == 1);
        assertTrue(String.valueOf(relay), relay != null && relay.get("personId").getAsString().equals("C1")
                && relay.get("data").getAsString().startsWith("IyFBTVIK"));
    }
}
