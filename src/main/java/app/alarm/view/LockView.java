package app.alarm.view;

import java.util.List;

import se.dravavia.utforarapp.data.models.LockInfo;

/**
 * showLocks takes a list that may or may not be filtered. showLock and updateLock each take a
 * single LockInfo, and errors come through ErrorView.
 */
public interface LockView extends ErrorView
{

    /**
     * Show locks depending if there is filtering or not
     * @param locks list of locks depending on filter
     */
    void showLocks(List<LockInfo> locks);

    /**
     * Show if there is no locks
     */
    void showNoLocks();

    /**
     * Show lock details
     * @param details of lock
     */
    void showLock(LockInfo details);

    /**
     * Hide lock details
     */
    void hideLock();

    /**
     * Clear the lock view
     */
    void clearLock();

    /**
     * Update a lock
     * @param details to update
     */
    void updateLock(LockInfo details);

}
