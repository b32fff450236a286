package app.client.main.mvp.presenter;

import app.alarm.presenter.BaseView;

/**
 * The presenter lifecycle the alarm history screens name: attach, start, stop, detach of a view.
 */
public interface BasePresenter<V extends app.alarm.view.BaseView> extends BaseView<V> {
}
