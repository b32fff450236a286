package app.alarm.view;

import java.util.List;

import se.dravavia.utforarapp.data.models.LockInfo;

/**
 * A person's lock list: all the locks, then the ones in range. Errors come through ErrorView.
 */
public interface LockListView extends ErrorView
{

    /**
     * Show locks
     * @param locks to show
     */
    void showLocks(List<LockInfo> locks);

    /**
     * Enable the locks that are in range
     * @param lockInfos in range
     */
    void updateLocks(List<LockInfo> lockInfos);


    /**
     * Close the screen once no locks are left
     */
    void closeScreen();

    /**
     * Tell that the lock is out of range
     */
    void showOutOfRange();

    /**
     * Show the lock settings actions
     */
    void showBottomActions();

}
