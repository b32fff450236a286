package app.alarm.presenter;

/**
 * Presenter contract attached to AlarmSoundView that sets a count, a position and an enabled flag.
 */
public interface CounterView extends BaseView<app.alarm.view.AlarmSoundView> {

    void setCount(int count);

    void setPosition(int position);

    void setEnabled(boolean enabled);
}
