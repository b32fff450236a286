package app.alarm.presenter;

/**
 * The firmware upgrade presenter; attaches the progress dialog (app.alarm.view.ShiftView).
 */
public interface LoginView extends BaseView<app.alarm.view.ShiftView> {

    void showForm();

    void showError(String error);

    void cancel();
}
