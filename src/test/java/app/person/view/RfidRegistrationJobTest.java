package app.person.view;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import start.JobTest;

public class RfidRegistrationJobTest extends JobTest {

    @Test
    public void registersAScannedTagAsSecondary() throws Exception {
        logIn("eva", "secret5", "Tag office");
        steps("click Person", "await Karin Dahl", "click Karin Dahl", "await register_nfc_tag", "click register_nfc_tag");
        String scanned = steps("nfc 04ABCDEF");
        assertTrue(scanned, scanned.contains("Tag 04ABCDEF scanned") && scanned.contains("Primary tag: 04C4C4C4"));
        steps("click secondary", "wait 1");
        String sent = server.received().toString();
        assertTrue(sent, sent.contains("/api/rfid") && sent.contains("\"cardId\":\"04ABCDEF\"") && sent.contains("\"tagType\":\"SECONDARY\""));
        // The person now carries the tag: scanning it again says so.
        String again = steps("click register_nfc_tag", "nfc 04ABCDEF");
        assertTrue(again, !again.contains("#secondary"));
    }
}
