package app.alarm.presenter;

/**
 * Presenter contract attached to app.alarm.view.WorkShiftView with callbacks for the enabled and
 * disabled states.
 */
public interface SwitchView extends BaseView<app.alarm.view.WorkShiftView> {

    void onEnabled();

    void onDisabled();
}
