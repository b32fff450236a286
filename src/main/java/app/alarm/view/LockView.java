package app.alarm.view;

import java.util.List;

import se.dravavia.utforarapp.data.models.LockInfo;

/**
 * The lock installer screen: the person's locks, the add-lock dialog, the admin search, the
 * reminder before installing and the unregister confirmation; errors come through ErrorView.
 */
public interface LockView extends ErrorView
{

    /**
     * Show locks depending if there is filtering or not
     * @param locks list of locks depending on filter
     */
    void showLocks(List<LockInfo> locks);

    /**
     * Show the dialog that names a new lock
     */
    void showAddLockDialog();

    /**
     * Remind to put the lock in admin mode before installing it
     * @param lockInfo the lock to install
     */
    void showEnableAdminReminder(LockInfo lockInfo);

    /**
     * Show that an admin-mode lock is searched for
     */
    void showAdminSearching();

    /**
     * Show that the lock was unregistered
     */
    void showLockUnregistered();

    /**
     * Ask before unregistering a lock
     * @param lockInfo the lock to unregister
     */
    void confirmUnregister(LockInfo lockInfo);

}
