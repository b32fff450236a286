package app.alarm.presenter;

/**
 * Base presenter contract: binds one view of type V and receives start and stop callbacks.
 */
public interface BaseView<V extends app.alarm.view.BaseView> {

    void attachView(V view);

    void onStart();

    void onStop();

    void detachView();
}
