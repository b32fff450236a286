package app.alarm.view;

import java.util.List;

import se.dravavia.utforarapp.data.models.AlarmLogEntry;

/**
 * Loading, error, empty and entry list are four separate calls. An empty log has its own
 * showLogEmpty call.
 */
public interface AlarmLogView extends BaseView
{

    /**
     * Show alarm log entries
     * @param entries to show
     */
    void showLogEntries(List<AlarmLogEntry> entries);

    /**
     * Show that log is not available
     */
    void showLogError();

    /**
     * Show that loading list of log entries
     */
    void showLogLoading();


    /**
     * Show no log entries
     */
    void showLogEmpty();

}
