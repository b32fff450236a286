package app.alarm.presenter;

/**
 * The bound is app.alarm.view.BaseView, a different type from this interface. attachView takes
 * that base type, as every presenter declares it, and the presenter casts it to its own view.
 */
public interface BaseView<V extends app.alarm.view.BaseView> {

    void attachView(app.alarm.view.BaseView view);

    void onStart();

    void onStop();

    void detachView();
}
