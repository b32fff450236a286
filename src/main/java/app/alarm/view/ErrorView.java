package app.alarm.view;

/**
 * The retry flag sets whether the retry option is offered. clearError drops all error state.
 */
public interface ErrorView extends BaseView
{

    /**
     * Show an error
     * @param message of the error to show
     * @param retry should the retry option be available or not
     */
    void showError(String message, boolean retry);

    /**
     * Clear all error state
     */
    void clearError();

}
