package o.a.b.o.colleagues;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import org.junit.Test;
import start.JobTest;

public class ColleaguesJobTest extends JobTest {

    @Test
    public void listsTheDepartmentsColleaguesWithTheirPresenceAndOpensAChat() throws Exception {
        configure();
        steps("type username bo", "type password secret2", "click login", "await Change password", "click cancel");
        String list = steps("drawer", "click My colleagues", "await Anna Berg");
        assertTrue(list, list.contains("#title TextView \"Anna Berg\"")
                && list.contains("#subtitle TextView \"Started presence at Greta Holm")
                && list.contains("#chat_icon") && list.contains("#call_icon") && list.contains("#schedule_icon"));
        // Only colleagues of the chosen department, and not the user.
        assertTrue(list, !list.contains("Cilla Ek") && !list.contains("\"Bo Lind\""));
        // A message arrives while the list is open; the chat opens and is left again.
        JsonObject fromAnna = new JsonObject();
        fromAnna.addProperty("toPersonnelId", "P2");
        fromAnna.addProperty("messageBody", "Are you there?");
        server.chat("P1", fromAnna);
        steps("pull swipe_container", "await patch_count");
        String chat = steps("click chat_icon", "await Are you there?");
        assertTrue(chat, chat.contains("#titlebar_chat TitleBar \"Anna Berg\"") && chat.contains("#edit_chat"));
        // Once read, the next message shows a badge of its own.
        steps("back", "await Anna Berg");
        server.chat("P1", fromAnna);
        list = steps("pull swipe_container", "wait 2", "await patch_count");
        assertTrue(list, list.contains("#patch_count TextView \"1\""));
    }
}
