package app.alarm.presenter;

import app.alarm.view.RefreshableView;

/**
 * Base for presenters whose view is a RefreshableView; it adds an onRetry callback.
 */
public interface RetryableView<T extends RefreshableView> extends BaseView<T> {

    void onRetry();
}
