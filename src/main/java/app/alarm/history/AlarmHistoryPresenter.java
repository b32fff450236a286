/*
 * Presenter for the alarm history list. On attachView it reads two sets from the DataManager and
 * pushes both to the view at once: completed and timed-out alarms, and rejected ones.
 */
package app.alarm.history;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.client.main.mvp.presenter.BasePresenter;
import app.alarm.view.AlarmListView;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Alarm;

public class AlarmHistoryPresenter implements BasePresenter<AlarmListView> {
    public DataManager dataManager;
    public AlarmListView view;

    public AlarmHistoryPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(AlarmListView view) {
        this.view = (AlarmListView) view;
        List<Alarm> alarms = dataManager.getAlarmHistory(AlarmStatus.Completed, AlarmStatus.CompletedByTimeout);
        // Cached rejections and rejected history entries, without duplicates
        AbstractCollection<Alarm> cachedRejectedAlarms = new HashSet<>(dataManager.getRejectedAlarms());
        cachedRejectedAlarms.addAll(dataManager.getAlarmHistory(AlarmStatus.Rejected));
        this.view.showAlarms(alarms, new ArrayList<>(cachedRejectedAlarms));
    }

    @Override
    public void onStart() {
        this.view = null;
    }

    @Override
    public void onStop() {
    }

    @Override
    public void detachView() {
    }
}
