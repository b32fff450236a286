/*
 * Runs one delayed reload. Each detachView schedules an RxJava timer that, five seconds later,
 * asks the InitialDataLoader to load admin colleagues and all alarms, and onStop disposes
 * whichever timer was scheduled last. attachView casts the view to MainTabletView without keeping
 * it, and onStart does nothing.
 */
package app.ui.main;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import app.alarm.presenter.BaseView;
import app.alarm.service.InitialDataLoader;

public class ElapsedTimePresenter implements BaseView {
    public Disposable timerSubscription;
    public InitialDataLoader sessionController;

    public ElapsedTimePresenter(InitialDataLoader sessionController){
        this.sessionController = sessionController;
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // timerSubscription is only assigned in detachView, so it may still be null here.
        if (timerSubscription != null) {
            timerSubscription.dispose();
        }
    }

    @Override
    public void attachView(app.alarm.view.BaseView baseView) {
        MainTabletView view = (MainTabletView) baseView;
    }

    @Override
    public void detachView() {
        // Reloads colleagues and alarms once, five seconds from now.
        timerSubscription = Observable.timer(5, TimeUnit.SECONDS).doOnNext(event ->{
            // Observable.timer emits on RxJava's computation scheduler by default, so both loads
            // are called from that background thread, not the main thread.
            sessionController.loadAdminColleagues(null);
            sessionController.loadAllAlarms();
        }).subscribe();
    }
}
