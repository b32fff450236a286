/*
 * Presenter for the message list. The view stored by attachView receives each message list from
 * the subscription made in detachView. showEmpty runs a fetch whose outcome stops the refresh
 * indicators and reports success or failure. Opening a message marks it read, queues a read
 * receipt, clears a notification and navigates to it. onStop calls b() on the held subscriptions.
 */
package app.message.view;

import g.a.w.a.a;
import g.a.x.b_2;

import app.alarm.presenter.MessageView;
import app.alarm.view.BaseView;
import app.data.MessageSync;
import ui.navigation.Navigator;
import app.alarm.service.ServerActions;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Message;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.MessageReadAction;

public class MessageListPresenter implements MessageView {

    public DataManager dataManager;
    public b_2 listSubscription;
    public b_2 markReadSubscription;
    public MessageSync messageManager;
    public Navigator notificationHelper;
    public app.alarm.view.MessageView view;

    public MessageListPresenter(DataManager dataManager, Navigator notificationHelper,
                                MessageSync messageManager) {

        this.dataManager = dataManager;
        this.notificationHelper = notificationHelper;
        this.messageManager = messageManager;
    }

    @Override
    public void onStart() {
        view = null;
    }

    @Override
    public void showMessage(Message message) {
        // Marks the message read locally, queues a read receipt for the current department, clears
        // notification 94 and then opens the message.
        MessageSync sync = messageManager;
        sync.dataManager.saveMessageRead(message, true);

        // Queue a read receipt for the server
        ServerActions serverActions = sync.repository;
        String id = message.getId();
        MessageReadAction action = new MessageReadAction();
        action.setMessageId(id);
        // The receipt is queued under the session's current department GUID, so it goes with
        // whichever department is active when the message is opened.
        serverActions.serverHandler.addAction(action, serverActions.session.getDepartmentGuid());

        sync.notifier.notificationManager.cancel(94);
        notificationHelper.openMessage(message.getId());
    }

    @Override
    public void showEmpty() {
        // Both outcomes call hideRefreshing first so the spinners stop whether or not the fetch
        // succeeds; a view must be attached when either callback runs.
        markReadSubscription = messageManager.fetchMessages()
                .f(a.a())
                .g((m) -> {
                        view.hideRefreshing();
                        view.showFetchSuccess();
                }, (e) -> {
                    view.hideRefreshing();
                    view.showFetchFailed();
                });
    }

    @Override
    public void onStop() {
        // listSubscription is set only in detachView, so onStop expects detachView to have run.
        // The fetch subscription may be absent, so it is checked first.
        listSubscription.b();

        if (markReadSubscription != null) {
            markReadSubscription.b();
            markReadSubscription = null;
        }

    }

    @Override
    public void attachView(app.alarm.view.MessageView view) {
        this.view = (app.alarm.view.MessageView) view;
    }

    @Override
    public void detachView() {
        // Each emitted list goes whole to showMessages, which replaces the adapter's contents.
        listSubscription = dataManager.getMessages()
                .n(a.a())
                .s((messageList) -> view.showMessages(messageList),
                        g.a.z.b.a.e_3, g.a.z.b.a.c, g.a.z.e.b.n_2.INSTANCE);
    }
}
