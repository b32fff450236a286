package app.alarm.view;

/**
 * Refresh has start and stop calls, and errors arrive as text.
 */
public interface RefreshableView extends BaseView
{

    /**
     * Start refresh state
     */
    void startRefresh();

    /**
     * Stop refresh state
     */
    void stopRefresh();

    /**
     * Show a refresh error
     */
    void showRefreshError(String error);

    /**
     * Clear all refresh related state
     */
    void clearRefresh();

}
