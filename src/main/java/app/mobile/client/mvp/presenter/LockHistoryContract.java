package app.mobile.client.mvp.presenter;

import app.alarm.presenter.BaseView;
import app.alarm.view.LockHistoryView;

/**
 * The lock history presenter: lists the lock events stored on this phone.
 */
public interface LockHistoryContract extends BaseView<LockHistoryView> {
}
