package app.data;

import app.alarm.NotificationHelper;
import app.wakelock.WakeLockManager;
import app.session.SessionUserPrefs;
import app.alarm.service.ServerActions;

import g.a.n_2;
import g.a.u;
import app.data.realm.j2;

import app.util.m_2;

import java.util.Date;
import java.util.List;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.realm.RealmFactory;
import se.dravavia.utforarapp.tesrest.ServerHandler;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.GetMessagesAction;
import se.dravavia.utforarapp.tesrest.model.generaldata.MessageDto;

/**
 * Fetches messages from the last request time onward, stores them in the session realm and
 * notifies about unread messages.
 */
public class MessageSync {
    public final DataManager dataManager;
    public final ServerActions repository;
    public final SessionUserPrefs session;
    public final ServerHandler serverHandler;
    public final RealmFactory realmFactory;
    public final NotificationHelper notifier;
    public final WakeLockManager syncNotifier;
    public final ServerActions serverActions;
    public final NotificationHelper notifications;

    public MessageSync(DataManager dataManager, ServerActions repository, SessionUserPrefs session,
                ServerHandler serverHandler, RealmFactory realmFactory, NotificationHelper notifier, WakeLockManager syncNotifier) {
        this.dataManager = dataManager;
        this.repository = repository;
        this.session = session;
        this.serverHandler = serverHandler;
        this.realmFactory = realmFactory;
        this.notifier = notifier;
        this.syncNotifier = syncNotifier;
        this.serverActions = repository;
        this.notifications = notifier;
    }

    public final void storeMessages(List<MessageDto> dtos) {
        // A null list is ignored.
        if(dtos == null) {
            return;
        }

        j2 realm = realmFactory.getSessionRealm();
        realm.d();

        n_2.p(dtos)
                .t(m_2::z0)
                .t(realm::g0)
                .y();

        realm.k();
        realm.close();

        // Only a non-empty batch pulses the wake lock. The unread count is read on the DataManager
        // thread, and zero unread gives no notification.
        if(dtos.size() > 0) {
            syncNotifier.pulseWakeLock();
            dataManager.runOnDataManagerThread(() -> {
                int unreadCount = dataManager.getUnreadMessages().size();
                if (unreadCount > 0)
                    notifier.notifyUnreadMessages(unreadCount);
            });
        }
    }


    public u<List<MessageDto>> fetchMessages() {
        GetMessagesAction action = new GetMessagesAction();

        // Read the previous request time before storing the current one
        Date now = new Date();
        // -1 means no earlier request, and the from date is then sent as null.
        long lastMessageRequest = session.mPreferences.getLong("LAST_MESSAGE_REQUEST", -1L);
        // Saved as soon as this runs, regardless of the request's outcome.
        session.edit("LAST_MESSAGE_REQUEST", now);
        action.setFromDate(lastMessageRequest != -1 ? new Date(lastMessageRequest) : null);

        return serverHandler
                .addAction(action, session.getDepartmentGuid(), false)
                .x()
                .d(this::storeMessages);
    }

}
