package app.alarm.presenter;

/**
 * Attaches app.alarm.view.ActionView, which is not the ActionView interface in this package.
 */
public interface LoginView extends BaseView<app.alarm.view.ActionView> {

    void showForm();

    void showError(String error);

    void cancel();
}
