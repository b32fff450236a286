package app.alarm.presenter;

import app.alarm.view.ColleagueView;

/**
 * Retryable presenter contract over ColleagueView that adds a retry prompt and error messages.
 */
public interface ErrorView extends RetryableView<ColleagueView> {

    void showRetryPrompt();

    void showError(String message);
}
