package o.a.b.o.chat;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import org.junit.Test;
import start.JobTest;

public class ChatJobTest extends JobTest {

    @Test
    public void receivesAndAnswersAColleaguesMessage() throws Exception {
        configure();
        steps("type username bo", "type password secret2", "click login", "await Change password", "click cancel");
        // Anna (P1) writes to Bo (P2).
        JsonObject fromAnna = new JsonObject();
        fromAnna.addProperty("toPersonnelId", "P2");
        fromAnna.addProperty("messageBody", "Can you take Olle tonight?");
        server.chat("P1", fromAnna);

        String list = steps("drawer", "click My colleagues", "await Anna Berg");
        for (int i = 0; i < 50 && !list.contains("#patch_count"); i++) {
            list = steps("wait 0.1");
        }
        assertTrue(list, list.contains("#patch_count TextView \"1\""));
        String chat = steps("click chat_icon", "await Can you take Olle tonight?");
        assertTrue(chat, chat.contains("#titlebar_chat TitleBar \"Anna Berg\"") && chat.contains("\"Can you take Olle tonight?\""));

        chat = steps("type edit_chat Yes I will", "click iv_send_chat", "wait 1");
        assertTrue(chat, chat.contains("\"Can you take Olle tonight?\"") && chat.contains("#body TextView \"Yes I will\""));
        String sent = server.received().toString();
        assertTrue(sent, sent.contains("\"path\":\"/api/chat/seen\",\"department\":\"D1\",\"body\":{\"userId\":\"P2\",\"colleagueId\":\"P1\"}"));
        assertTrue(sent, sent.contains("\"path\":\"/api/chat\"") && sent.contains("\"fromPersonnelId\":\"P2\",\"toPersonnelId\":\"P1\",\"toPersonPhoneNumber\":\"0705550001\""));
        assertTrue(sent, sent.contains("\"messageBody\":\"Yes I will\""));
    }
}
