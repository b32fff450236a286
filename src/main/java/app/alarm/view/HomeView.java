package app.alarm.view;

/**
 * Extends RefreshableView, so the start, stop, error and clear refresh calls come with it.
 */
public interface HomeView extends RefreshableView
{
    /**
     * show home screen
     */
    default void showHome() {}

    /**
     * navigate to menu
     */
    default void navigateHome() {}

    // The presenter's calls, as RelayPlaybackDialog implements them.
    default void onDismissed() {}
    default void onRelayAcknowledged() {}
    void onDownloadFailed();
    void onOpenFailed();
    void showDownloading();
    void showPlayer(String filePath);
}
