/*
 * Presenter for the alarm log. detachView subscribes to the stored alarm log list from the
 * DataManager and sends each emission to the view's showAlarmLogs. onStop calls b() on that
 * subscription, so detachView must run before it. setLoading sends a GetAlarmLogAction through the
 * InitialDataLoader's server handler. Results go to onVisitsLoaded and errors to onLoadError, each
 * with a RefreshCallback that reports back to the view.
 */
package o.a.b.o.f.alarmlog;

import android.os.Handler;

import g.a.x.b_2;
import g.a.z.e.b.n_2;
import app.data.realm.z2;

import java.util.List;
import java.util.function.Consumer;

import app.client.core.mvp.presenter.AlarmLogPresenterContract;
import app.client.core.mvp.view.AlarmLogViewContract;
import app.alarm.service.InitialDataLoader;
import app.ui.callback.Tagged;
import app.bluetooth.MainThreadHandler;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.GetAlarmLogAction;

public class AlarmLogPresenter implements AlarmLogPresenterContract {
    public final DataManager dataManager;
    public final Handler handler;
    public InitialDataLoader interactor;
    public b_2 subscription;
    public AlarmLogViewContract view;

    /**
     * The callbacks read the presenter's current view each time and skip when none is attached, so
     * a result arriving after detach is dropped. refresh decides whether a success also shows the
     * list-updated message.
     */
    public class RefreshCallback implements Tagged {
        public final boolean refresh;

        public RefreshCallback(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public void onFailure() {
            AlarmLogViewContract view = AlarmLogPresenter.this.view;
            if (view != null) {
                view.hideLoading();
                AlarmLogPresenter.this.view.showLoadError();
            }
        }

        @Override
        public void onSuccess() {
            AlarmLogViewContract view = AlarmLogPresenter.this.view;
            if (view != null) {
                view.hideLoading();
                if (this.refresh) {
                    AlarmLogPresenter.this.view.showListUpdated();
                }
            }
        }

        /**
         * Runs the outcome on the main thread, where the view may be touched.
         */
        public void notify(Consumer<RefreshCallback> outcome) {
            handler.post(() -> outcome.accept(this));
        }
    }

    public AlarmLogPresenter(InitialDataLoader initialDataLoader, DataManager dataManager, MainThreadHandler mainThreadHandler) {
        this.interactor = initialDataLoader;
        this.dataManager = dataManager;
        this.handler = mainThreadHandler;
    }

    @Override
    public void onStart() {
        this.view = null;
    }

    @Override
    public void onStop() {
        this.subscription.b();
    }

    @Override
    public void attachView(AlarmLogViewContract baseView) {
        this.view = (AlarmLogViewContract) baseView;
    }

    @Override
    public void detachView() {
        // Each emission replaces the whole list shown by the view.
        this.subscription = this.dataManager.getAlarmLogList().h().i(z2::b).s(alarmLogs -> this.view.showAlarmLogs(alarmLogs), g.a.z.b.a.e_3, g.a.z.b.a.c, n_2.INSTANCE);
    }

    @Override
    public void setLoading(boolean refresh) {
        InitialDataLoader interactor = this.interactor;
        Tagged callback = new RefreshCallback(refresh);
        GetAlarmLogAction action = new GetAlarmLogAction();
        // The action is scoped to the current department guid. hideLoading is reached through the
        // callback handed to onVisitsLoaded or onLoadError.
        interactor.serverHandler.addAction(action, interactor.userSession.getDepartmentGuid(), false)
                .A(result -> interactor.onVisitsLoaded(callback, (List) result), error -> InitialDataLoader.onLoadError(callback, error), g.a.z.b.a.c, g.a.z.b.a.d);
    }
}
