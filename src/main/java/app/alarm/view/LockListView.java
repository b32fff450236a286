package app.alarm.view;

import java.util.List;

import se.dravavia.utforarapp.data.models.LockInfo;

/**
 * Unfiltered and filtered lock lists have separate show calls. Errors come through ErrorView.
 */
public interface LockListView extends ErrorView
{

    /**
     * Show locks
     * @param locks to show
     */
    void showLocks(List<LockInfo> locks);

    /**
     * Show filtered locks
     * @param filteredLocks to show
     */
    void showFilteredLocks(List<LockInfo> filteredLocks);


    /**
     * Show no lock is found
     */
    void showNoLockList();

    /**
     * Hide lock list
     */
    void hideLockList();

    /**
     * Show that list is refreshing
     */
    void refreshLocks();

}
