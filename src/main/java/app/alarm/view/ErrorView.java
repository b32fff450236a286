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
    default void showError(String message, boolean retry) {}

    /**
     * Clear all error state
     */
    default void clearError() {}

    // PersonPresenter's calls, as BaseLocationFragment implements them.
    void setPersonTitle(String str, boolean inactive);

    void onLocationRequired();
}
