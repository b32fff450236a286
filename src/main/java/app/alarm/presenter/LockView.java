package app.alarm.presenter;

import se.dravavia.utforarapp.data.models.LockInfo;

/**
 * Paged presenter contract over app.alarm.view.LockView that shows LockInfo as unlocked, as a
 * status or as details, plus a code, an add-lock dialog, and errors given as text or per lock.
 */
public interface LockView extends PagedView<app.alarm.view.LockView> {

    void showUnlocked(LockInfo lockInfo);

    void showCode(String code);

    void showLockStatus(LockInfo lockInfo);

    void showLock();

    void showAddLockDialog();

    void showLockInfo(LockInfo lockInfo);

    void showError(String string);

    void showLockError(LockInfo lock);

}
