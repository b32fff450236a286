package app.alarm.view;

import java.util.List;

import app.data.realm.z2;

import app.model.lockitem.LockFilter;

import se.dravavia.utforarapp.data.models.Person;

/**
 * setPersons takes the persons as z2<Person>, the inactive persons as a List, and a flag for
 * sorting by last name. Loading and the battery warning each have a show and hide pair, and
 * filters take LockFilter items.
 */
public interface PersonSelectView extends BaseView
{

    /**
     * Show the persons
     * @param selected persons
     * @param available inactive persons
     * @param sortNames sort by last name
     */
    void setPersons(z2<Person> selected, List<Person> available, boolean sortNames);

    /**
     * Show loading before selecting a persons
     */
    void showLoading();

    /**
     * Hide loading before selecting a persons
     */
    void hideLoading();

    /**
     * Show error that the department's persons cannot be fetched
     */
    void showDepartmentError();

    /**
     * Show error that a refresh failed
     */
    void showRefreshError();

    /**
     * Show that a refresh succeeded
     */
    void showRefreshSuccess();

    /**
     * Stop the refresh indicator
     */
    void stopRefreshing();

    /**
     * Refresh the list
     */
    void notifyDataChanged();

    /**
     * Show a list of locks to filter from
     * @param items to select from
     */
    void showFilterButton(List<LockFilter> items);

    /**
     * Show the battery warning
     */
    void showCriticalWarning();

    /**
     * Hide the battery warning
     */
    void hideCriticalWarning();

    /**
     * Allow the grouped visit row
     */
    void allowGroupedVisit();
}
