package o.a.b.o.chat;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import org.junit.Test;
import start.JobTest;

public class ChatJobTest extends JobTest {

    @Test
    public void receivesAndAnswersAColleaguesMessage() throws Exception {
        // Anna (P1) writes to Bo (P2); Bo's login fetches it and a notification tells of it.
        JsonObject fromAnna = new JsonObject();
        fromAnna.addProperty("toPersonnelId", "P2");
        fromAnna.addProperty("messageBody", "Can you take Olle tonight?");
        server.chat("P1", fromAnna);
        configure();
        steps("type username bo", "type password secret2", "click login", "await Change password", "click cancel");
        String chat = steps("notification from Anna Berg", "await Can you take Olle tonight?");
        assertTrue(chat, chat.contains("#titlebar_chat TitleBar \"Anna Berg\""));

        chat = steps("type edit_chat Yes I will", "click iv_send_chat", "wait 1");
        assertTrue(chat, chat.contains("\"Can you take Olle tonight?\"") && chat.contains("#body TextView \"Yes I will\""));
        String sent = server.received().toString();
        assertTrue(sent, sent.contains("\"path\":\"/api/chat/seen\",\"department\":\"D1\",\"body\":{\"userId\":\"P2\",\"colleagueId\":\"P1\"}"));
        assertTrue(sent, sent.contains("\"path\":\"/api/chat\"") && sent.contains("\"fromPersonnelId\":\"P2\",\"toPersonnelId\":\"P1\",\"toPersonPhoneNumber\":\"0705550001\""));
        assertTrue(sent, sent.contains("\"messageBody\":\"Yes I will\""));
    }
}
