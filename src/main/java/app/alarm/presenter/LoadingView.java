package app.alarm.presenter;

import app.alarm.view.HomeView;

/**
 * Retryable presenter contract over HomeView that hides the loading state and reports errors.
 */
public interface LoadingView extends RetryableView<HomeView> {

    void hideLoading();

    void showError(String error);

}
