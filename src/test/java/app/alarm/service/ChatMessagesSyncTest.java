package app.alarm.service;

import static org.junit.Assert.assertEquals;

import android.app.NotificationManager;
import android.content.Context;

import app.alarm.NotificationHelper;
import app.data.realm.j2;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import se.dravavia.utforarapp.data.models.ChatMessage;
import se.dravavia.utforarapp.data.models.ColleagueInfo;
import se.dravavia.utforarapp.tesrest.model.generaldata.ChatMessageDto;

/** G3: how fetched chat messages replace the local copies and when the user is told about them. */
@RunWith(RobolectricTestRunner.class)
public class ChatMessagesSyncTest {
    private final RealmConfiguration configuration = new RealmConfiguration.Builder().name("chat-test.realm").build();
    private final j2 realm = (j2) Realm.getInstance(configuration);
    private final List<String> notified = new ArrayList<>();

    @After
    public void closeRealm() {
        realm.close();
        Realm.deleteRealm(configuration);
    }

    @Test
    public void serverCopiesReplaceLocalOnesAndEachNewUnseenCountIsNotifiedOnce() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationHelper notifier = new NotificationHelper(context, null,
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE), null, null) {
            @Override
            public void notifyNewChatMessages(List<ColleagueInfo> senders) {
                senders.forEach(c -> notified.add(c.getName()));
            }
        };
        DataSyncRepository repository = new DataSyncRepository(null, notifier);
        realm.d();
        ColleagueInfo anna = new ColleagueInfo();
        anna.setPersonnelCode("P1");
        anna.setName("Anna Berg");
        realm.g0(anna);
        ChatMessage local = new ChatMessage();
        local.setId(-7);
        local.setFromPersonnelId("P2");
        realm.g0(local);

        List<ChatMessageDto> batch = new ArrayList<>(Arrays.asList(message(1, "P2", "P1", true), message(2, "P1", "P2", false)));
        repository.saveChatMessages(batch, "P2", realm);
        assertEquals(2, realm.p0(ChatMessage.class).j().size());
        assertEquals(0, realm.p0(ChatMessage.class).w("Id", 0).j().size());
        assertEquals(Arrays.asList("Anna Berg"), notified);

        // The same unseen count again is not notified; one more unseen message is.
        repository.saveChatMessages(batch, "P2", realm);
        assertEquals(1, notified.size());
        batch.add(message(3, "P1", "P2", false));
        repository.saveChatMessages(batch, "P2", realm);
        assertEquals(Arrays.asList("Anna Berg", "Anna Berg"), notified);
        realm.k();
    }

    private static ChatMessageDto message(int id, String from, String to, boolean seen) {
        ChatMessageDto dto = new ChatMessageDto();
        dto.id = id;
        dto.sequenceNumber = id;
        dto.fromPersonnelId = from;
        dto.toPersonnelId = to;
        dto.seen = seen;
        dto.messageBody = "m" + id;
        return dto;
    }
}
