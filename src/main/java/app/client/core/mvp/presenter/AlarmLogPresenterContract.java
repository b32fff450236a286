package app.client.core.mvp.presenter;

import app.alarm.presenter.BaseView;
import app.client.core.mvp.view.AlarmLogViewContract;

/**
 * The alarm log screen's presenter: loads the log from the server into the view.
 */
public interface AlarmLogPresenterContract extends BaseView<AlarmLogViewContract> {
    void setLoading(boolean refresh);
}
