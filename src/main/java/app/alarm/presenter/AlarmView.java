/*
 * Presenter contract attached to app.alarm.view.AlarmView for scheduling, cancelling, enabling and
 * notifying about alarms; the caller passes an Android Context to three of these calls.
 */
package app.alarm.presenter;

import android.content.Context;

import se.dravavia.utforarapp.data.models.Alarm;

public interface AlarmView extends BaseView<app.alarm.view.AlarmView> {

    void scheduleAlarm(Alarm alarm, Context context);

    void cancelAlarm(Alarm alarm, Context context);

    void showNotification(Context context, String text);

    void dismissAlarm();

    void setAlarmEnabled(Alarm alarm, boolean isChecked);
}
