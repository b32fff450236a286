package app.alarm.view;

/**
 * Refresh has start and stop calls, and errors arrive as text.
 */
public interface RefreshableView extends BaseView
{

    /**
     * Start refresh state
     */
    default void startRefresh() {}

    /**
     * Stop refresh state
     */
    default void stopRefresh() {}

    /**
     * Show a refresh error
     */
    default void showRefreshError(String error) {}

    /**
     * Clear all refresh related state
     */
    default void clearRefresh() {}

}
