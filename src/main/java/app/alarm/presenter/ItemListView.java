package app.alarm.presenter;

import java.util.List;

import app.alarm.view.SettingsView;
import app.model.lockitem.ScheduleItem;
import app.presenter.schedule.ApprovalManager.ApprovalState;

/**
 * Presenter contract over a SettingsView subtype for ScheduleItem lists, refresh state, an empty
 * state and a title. Three boolean queries test item selectability, query validity and duplicate
 * queries, and getAdapter returns an ApprovalState.
 */
public interface ItemListView<T extends SettingsView> extends BaseView<T> {

    void showItems(List<ScheduleItem> newPersons);

    void setRefreshing(boolean isLoading);

    boolean isItemSelectable(ScheduleItem item);

    void showEmpty();

    void cancel();

    void showTitle(String title);

    boolean isValidQuery(String query);

    boolean isDuplicate(String query);

    ApprovalState getAdapter();

    void refresh();
}
