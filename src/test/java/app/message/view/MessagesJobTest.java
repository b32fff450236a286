package app.message.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import start.JobTest;

public class MessagesJobTest extends JobTest {

    @Test
    public void opensAMessageMarksItReadAndPlaysItsAttachment() throws Exception {
        logIn("anna", "secret1", "Home care north");
        // The unread messages are announced in a notification, which opens the list.
        String list = steps("notification 2 unread messages", "await Keys");
        assertTrue(list, list.contains("\"Keys\"") && list.contains("\"Welcome\"") && list.contains("#badge TextView \"2\""));

        String dialog = steps("click Keys");
        assertTrue(dialog, dialog.contains("The key box at Storgatan 1 has a new code.") && dialog.contains("#badge TextView \"1\""));
        assertTrue(server.received().toString(), server.received().toString().contains("{\"path\":\"/api/messages/read\",\"department\":\"D1\",\"body\":{\"messageId\":\"M2\"}}"));

        long timers = timerThreads();
        // The downloaded attachment plays (await fails the test when the state never shows).
        steps("click attachment_button", "await Stopped 00:00/00:01", "click play_button", "await Playing 00:00/00:01");

        // A message without attachment shows neither a player nor an attachment button.
        String plain = steps("back", "click Welcome", "await Welcome to the new schedule.");
        assertTrue(plain, !plain.contains("attachment_button") && !plain.contains("play_button"));
        // The closed player's progress timer thread has ended with it.
        for (long end = System.currentTimeMillis() + 10000; timerThreads() > timers && System.currentTimeMillis() < end; ) {
            Thread.yield();
        }
        assertEquals(timers, timerThreads());
    }

    private static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getClass().getName().equals("java.util.TimerThread")).count();
    }
}
