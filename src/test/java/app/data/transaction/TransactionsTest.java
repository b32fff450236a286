package app.data.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.data.realm.j2;
import app.data.realm.v;
import app.data.realm.z2;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import se.dravavia.utforarapp.data.models.Activity;
import se.dravavia.utforarapp.data.models.Message;

public class TransactionsTest {
    private final RealmConfiguration configuration = new RealmConfiguration.Builder().name("transactions-test.realm").build();
    private j2 realm;

    @Before
    public void openRealm() {
        realm = (j2) Realm.getInstance(configuration);
    }

    @After
    public void closeRealm() {
        realm.close();
        Realm.deleteRealm(configuration);
    }

    @Test
    public void transactionsChangeAndDeleteStoredObjects() {
        realm.d();
        realm.g0(message("m1"));
        realm.g0(message("m2"));
        Activity activity = new Activity();
        activity.setId("a1");
        realm.g0(activity);
        realm.k();

        z2<Message> unread = realm.p0(Message.class).g("Read", false).j();
        assertEquals(2, unread.size());
        int[] changes = {0};
        unread.g(results -> changes[0]++);

        Message first = realm.p0(Message.class).i("id", "m1", v.SENSITIVE).p();
        realm.executeTransaction(new MarkMessageReadTransaction(first, true));
        assertEquals(1, changes[0]);
        assertTrue(first.isRead());
        assertEquals(1, unread.size());
        assertEquals("m2", unread.get(0).getId());

        Activity stored = realm.p0(Activity.class).i("Id", "a1", v.SENSITIVE).p();
        realm.executeTransaction(new DeleteActivityTransaction(stored));
        assertFalse(stored.isValid());
        assertNull(realm.p0(Activity.class).i("Id", "a1", v.SENSITIVE).p());
        // The messages' results did not change, so their listener hears nothing of the activity's removal.
        assertEquals(1, changes[0]);
    }

    private static Message message(String id) {
        Message message = new Message();
        message.setId(id);
        return message;
    }
}
