package app.alarm.presenter;

/**
 * Presenter contract attached to app.alarm.view.LoginView for query changes, clearing the search,
 * errors and results.
 */
public interface SearchView extends BaseView<app.alarm.view.LoginView> {
    void onQueryChanged(String text);

    void clearSearch();

    void showError(String message);

    void showResults();
}
