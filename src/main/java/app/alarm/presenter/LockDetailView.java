package app.alarm.presenter;

import app.alarm.view.LockListView;
import se.dravavia.utforarapp.data.models.LockInfo;

/**
 * Paged presenter contract over LockListView that shows or stores LockInfo, reports when a key is
 * issued or returned, and shows errors.
 */
public interface LockDetailView extends PagedView<LockListView> {

    void showDetails(LockInfo lockInfo);

    void showKeyReturned();

    void showError(String string);

    void showKeyIssued();

    void setLockInfo(LockInfo lockInfo);

}
