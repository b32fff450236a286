package app.alarm.presenter;

import app.alarm.view.AlarmLogView;

/**
 * Presenter contract attached to AlarmLogView whose only call sets a loading flag.
 */
public interface ToggleView extends BaseView<AlarmLogView> {

    void setLoading(boolean isLoading);

}
