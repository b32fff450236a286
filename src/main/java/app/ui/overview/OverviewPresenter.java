package app.ui.overview;

import android.util.Pair;

import g.a.x.b_2;
import g.a.z.b.a;
import g.a.z.e.b.n_2;
import app.data.realm.z2;

import app.alarm.presenter.SyncView;
import app.alarm.view.BaseView;
import app.alarm.view.ScheduleView;
import app.data.AlarmHandler;
import app.data.PresenceManager;
import ui.navigation.Navigator;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.utforarapp.data.DataManager;

/**
 * Drives the ongoing banner and shift view of the ScheduleView attached between attachView and
 * onStart (the fragments' base calls onStart when its view goes, detachView on resume).
 */
public class OverviewPresenter implements SyncView {

    public final DataManager dataManager;
    public ScheduleView view;
    public final Navigator router;

    public b_2 alarmSubscription;

    public final AlarmHandler alarmRepository;
    public final PresenceManager personRepository;

    public OverviewPresenter(DataManager dataManager, Navigator router, AlarmHandler alarmRepository, PresenceManager personRepository) {
        this.dataManager = dataManager;
        this.router = router;
        this.alarmRepository = alarmRepository;
        this.personRepository = personRepository;
    }

    @Override public void showSyncing() {

        if (dataManager.isUsable()) {
            // Counts only alarms in Monitored or Assigned status.
            int alarmCount = dataManager.getAlarms(AlarmStatus.Monitored, AlarmStatus.Assigned).size();

            if(view != null) {
                if (alarmCount > 0) {
                    view.showOngoingCount(alarmCount);
                } else {
                    view.hideOngoing();
                }
            }

            if (view != null && dataManager.isUsable()) {
                view.setOngoingShiftVisible(dataManager.getOngoingLssWorkShift() != null);
            }
        }
    }

    @Override public void attachView(ScheduleView baseView) {
        view = (ScheduleView) baseView;
    }

    @Override
    public void detachView() {
        // Re-evaluates on every update of either the alarm or the presence list, pairing the
        // latest of both. alarmSubscription stays null until this runs, so onStop must only follow
        // detachView.
        alarmSubscription =
                g.a.g_2.c(
                        alarmRepository.getAlarms().h(),
                        personRepository.getPresenceList().h(),
                        Pair::new).
                        s(alarmsAndPresences -> {

                            int alarmCount = ((z2) alarmsAndPresences.first).size();

                            int presenceCount = ((z2) alarmsAndPresences.second).size();
                            //Count paused presence - we need to show this one too.
                            if (personRepository.getPausedPresence() != null) {
                                presenceCount += 1;
                            }
                            // The number shown comes from the query in showSyncing, not from
                            // alarmCount here. Presences or a paused presence alone still lead to
                            // that query.
                            if (alarmCount > 0 || presenceCount > 0) {
                                showSyncing();
                            } else if (view != null) {
                                view.hideOngoing();
                            }
                        }, ThrowableLogger.INSTANCE, a.c, n_2.INSTANCE
                );
    }

    @Override
    public void onStop() {
        alarmSubscription.b();
    }

    @Override
    public void onStart() {
        view = null;
    }

    @Override
    public void showSynced() {
        router.openLssActivity();
    }

    @Override
    public void showSyncError() {
        router.openPresence(false);
    }
}
