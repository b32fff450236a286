package app.alarm.view;

import java.util.List;

import se.dravavia.utforarapp.data.models.Alarm;

/**
 * Active and handled alarms come as two separate lists in one call.
 */
public interface AlarmListView extends BaseView
{

    /**
     * Set active and handled alarms
     * @param active alarm list
     * @param handled alarm list
     */
    void showAlarms(List<Alarm> active, List<Alarm> handled);

}
