package app.alarm.view;

/**
 * Extends RefreshableView, so the start, stop, error and clear refresh calls come with it.
 */
public interface HomeView extends RefreshableView
{
    /**
     * show home screen
     */
    void showHome();

    /**
     * navigate to menu
     */
    void navigateHome();

}
