/*
 * Loads a user's colleagues and shows them as list items. showNoContacts starts a load through
 * router with a ColleagueUpdateListener, whose callbacks post refresh and error states to the view
 * on mainHandler. detachView subscribes a ColleaguesSubscriber to the colleague info for the
 * stored personnel id and turns each value into ColleagueItems for the view. Both inner classes
 * share the view field, which attachView sets and onStart clears, so every update checks it for
 * null. onStop ends the subscription and the load, and showEmail, showAddress and showPhone only
 * forward their argument to navigator.
 */
package o.a.b.o.colleagues;

import android.os.Handler;

import g.a.d0.a;
import g.a.z.i.f_2;
import app.data.realm.v1;
import app.data.realm.z2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;

import ui.navigation.Navigator;
import app.session.SessionUserPrefs;
import app.data.FeatureManager;
import app.alarm.presenter.ContactView;
import app.alarm.view.ChatView;
import app.alarm.service.InitialDataLoader;
import app.ui.callback.ConnectionCallbacks;
import app.bluetooth.MainThreadHandler;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.ColleagueInfo;
import se.dravavia.utforarapp.domain.Dm80Feature;
import timber.log.Timber;

public class ColleaguesPresenter implements ContactView {

    public InitialDataLoader router;
    public Navigator navigator;
    public SessionUserPrefs departmentManager;
    public final DataManager dataManager;
    public final Handler mainHandler;
    /**
     * Null until attachView runs and again after onStart; while it is null, ColleaguesSubscriber
     * drops the items it built and the listener skips its view calls.
     */
    public ChatView view;
    /**
     * Set by showNoContacts from whichever load the feature flag picked; onStop reads it.
     */
    public g.a.x.b_2 disposable;
    public FeatureManager featureToggles;

    public ColleaguesPresenter(InitialDataLoader router, SessionUserPrefs departmentManager,
                               Navigator navigator, DataManager dataManager, MainThreadHandler mainThreadHandler,
                               FeatureManager featureManager) {
        this.router = router;
        this.departmentManager = departmentManager;
        this.navigator = navigator;
        this.dataManager = dataManager;
        this.mainHandler = mainThreadHandler;
        this.featureToggles = featureManager;
    }

    @Override
    public void showNoContacts() {
        // The flag is read on each call, so the load chosen follows the flag's current value.
        if (featureToggles.isDm80FeatureEnabled(Dm80Feature.LoadAllColleagues)) {
            disposable = router.loadAllColleagues(new ColleagueUpdateListener());
        } else {
            disposable = router.loadColleagues(new ColleagueUpdateListener());
        }
    }

    @Override
    public void onStart() {
        // Clearing view stops later list and connection updates from reaching any view until
        // attachView runs again.
        view = null;
    }

    /**
     * Reads subscriber, set by detachView, and disposable, set by showNoContacts, without null
     * checks, so both must have run before this.
     */
    @Override
    public void onStop() {
        // Cancels the colleague list subscription, then the loading task
        f_2.a(subscriber.e_3);
        disposable.b();
    }

    @Override
    public void attachView(ChatView view) {
        this.view = (ChatView) view;
        this.view.onVisibilityChanged(featureToggles.isDm80FeatureEnabled(Dm80Feature.LoadAllColleagues));
    }

    @Override
    public void showEmail(String email) {
        navigator.openColleague(email);
    }

    /**
     * The ColleaguesSubscriber made by the latest detachView call; detachView and onStop both pass
     * its e_3 to f_2.a.
     */
    public a subscriber;

    @Override
    public void detachView() {
        g.a.g_2<z2<ColleagueInfo>> list = dataManager.getColleaguesInfo(departmentManager.getPersonnelId())
                .n(g.a.w.a.a.a());
        ColleaguesSubscriber delaySubscriber = new ColleaguesSubscriber();
        // Called again on each new message: the earlier subscription ends before a new one starts.
        if (subscriber != null) {
            f_2.a(subscriber.e_3);
        }
        list.a(delaySubscriber);
        // subscriber is assigned only after the new subscription is made, so the next call or
        // onStop reaches this one.
        subscriber = delaySubscriber;
    }

    @Override
    public void showAddress(String address) {
        navigator.makeCall(address);
    }

    @Override
    public void showPhone(String phone) {
        navigator.openChatList(phone);
    }

    public class ColleaguesSubscriber extends a {

        @Override
        public void a(Object value) {
            v1 colleagueList = (z2) value;
            String selectedDepartment = departmentManager.getDepartmentGuid();
            List<ColleagueItem> items;
            if (featureToggles.isDm80FeatureEnabled(Dm80Feature.LoadAllColleagues)) {
                items = new ArrayList<>();
                ArrayList<ColleagueInfo> withDepartment = new ArrayList<>();
                ArrayList<ColleagueInfo> withoutDepartment = new ArrayList<>();
                Iterator iterator = colleagueList.iterator();
                while (iterator.hasNext()) {
                    ColleagueInfo info = (ColleagueInfo) iterator.next();
                    String departmentName = info.getDepartmentName();
                    // The split tests the department name, but the grouping below uses the
                    // department UUID, so a colleague with a UUID and an empty name still lands in
                    // withoutDepartment.
                    if (departmentName != null && departmentName.length() != 0) {
                        withDepartment.add(info);
                    } else {
                        withoutDepartment.add(info);
                    }
                }
                // Group colleagues by department id, ordered by that id
                LinkedHashMap<String, List<ColleagueInfo>> byDepartment = new LinkedHashMap<>();
                for (ColleagueInfo info : withDepartment) {
                    String departmentUuid = info.getDepartmentUuid();
                    List<ColleagueInfo> group = byDepartment.get(departmentUuid);
                    if (group == null) {
                        group = new ArrayList<>();
                        byDepartment.put(departmentUuid, group);
                    }
                    group.add(info);
                }
                // Example: A in 'b', B in 'a', C with an empty department name, D in 'c', and 'c'
                // selected give items for D, then B, then A, then C.
                TreeMap<String, List<ColleagueInfo>> sortedDepartments = new TreeMap<>(byDepartment);
                // Selected department first, then the other departments, then colleagues without one
                items.addAll(ColleagueItemsKt.buildItems(sortedDepartments.remove(selectedDepartment)));
                for (List<ColleagueInfo> group : sortedDepartments.values()) {
                    items.addAll(ColleagueItemsKt.buildItems(group));
                }
                items.addAll(ColleagueItemsKt.buildItems(withoutDepartment));
            } else {
                items = new ArrayList<>();
                Iterator iterator = colleagueList.iterator();
                while (iterator.hasNext()) {
                    ColleagueInfo info = (ColleagueInfo) iterator.next();
                    items.add(new ColleagueItem(false, info));
                }
            }
            // Items are built before this check, so a value arriving with no view attached is
            // dropped and the list only repaints on a later value.
            if (view == null) {
                return;
            }
            if (featureToggles.isDm80FeatureEnabled(Dm80Feature.Chatting)) {
                view.showColleagues(items, dataManager.getUnSeenCount());
            } else {
                view.showColleagues(items);
            }
        }

        @Override
        public void onComplete() {
            Timber.d("Message list subscriber completed");
        }

        @Override
        public void onError(Throwable e) {
            Timber.e(e);
        }
    }

    public class ColleagueUpdateListener implements ConnectionCallbacks {
        @Override
        public void onConnect() {
            // Posted so the view is touched on mainHandler's thread, whatever thread calls
            // onConnect; the chat load runs there too, even when no view is attached.
            mainHandler.post(() -> {
                if (view != null) {
                    view.hideRefreshing();
                    view.showUpdated();
                }
                if (featureToggles.isDm80FeatureEnabled(Dm80Feature.Chatting)) {
                    router.loadChatMessages(departmentManager.getPersonnelId(),
                            null, 0, true);
                }
            });
        }

        @Override
        public void onDisconnect() {
            mainHandler.post(() -> {
                if (view != null) {
                    view.hideRefreshing();
                    view.showError();
                }
            });
        }

        /**
         * Shows the same view state as onConnect but starts no chat load.
         */
        @Override
        public void onRetry() {
            mainHandler.post(() -> {
                if (view != null) {
                    view.hideRefreshing();
                    view.showUpdated();
                }
            });
        }
    }
}
