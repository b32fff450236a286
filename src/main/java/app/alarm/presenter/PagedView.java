package app.alarm.presenter;

/**
 * Base for paged presenters: the view must be an ErrorView subtype, and content and empty states
 * are added.
 */
public interface PagedView<T extends app.alarm.view.ErrorView> extends BaseView<T> {

    void showContent();

    void showEmptyState();
}
