package app.client.core.mvp.view;

import java.util.List;

import app.alarm.view.BaseView;

import se.dravavia.utforarapp.data.models.AlarmLogEntry;

/**
 * The alarm log screen as its presenter sees it.
 */
public interface AlarmLogViewContract extends BaseView {
    void showLoadError();

    void hideLoading();

    void showListUpdated();

    void showAlarmLogs(List<AlarmLogEntry> alarmLogs);
}
