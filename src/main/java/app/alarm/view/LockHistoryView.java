package app.alarm.view;

import java.util.List;

import se.dravavia.utforarapp.data.models.LockHistory;

/**
 * One call shows the whole lock history list.
 */
public interface LockHistoryView extends BaseView
{

    /**
     * Show lock history
     * @param lockHistoryList to show
     */
    void showHistory(List<LockHistory> lockHistoryList);

}
