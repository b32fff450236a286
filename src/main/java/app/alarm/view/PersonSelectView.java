package app.alarm.view;

import java.util.List;

import app.data.realm.z2;

import app.model.lockitem.LockFilter;

import se.dravavia.utforarapp.data.models.Person;

/**
 * showSelection takes the current selection as z2<Person>, the choices as a List, and a flag for
 * multi select or single select. Loading, error and empty states each have a show and hide pair,
 * and filters take LockFilter items.
 */
public interface PersonSelectView extends BaseView
{

    /**
     * Show select of a field
     * @param selected field
     * @param available values to select from
     * @param multiselect or single selet
     */
    void showSelection(z2<Person> selected, List<Person> available, boolean multiselect);

    /**
     * Show loading before selecting a persons
     */
    void showSelectLoading();

    /**
     * Hide loading before selecting a persons
     */
    void hideSelectLoading();

    /**
     * Show error that persons cannot be found
     */
    void showSelectError();

    /**
     * Hide error that persons cannot be found
     */
    void hideSelectError();

    /**
     * Hide empty selection
     */
    void hideSelectEmpty();

    /**
     * Show empty selection
     */
    void showSelectEmpty();

    /**
     * Refresh radio list
     */
    void refreshSelect();

    /**
     * Show a list of locks to filter from
     * @param items to select from
     */
    void showFilters(List<LockFilter> items);

    /**
     * Clear all filters
     */
    void clearFilters();

    /**
     * clear selected list
     */
    void clearSelection();

    /**
     * Confirm selection of people
     */
    void confirmSelection();
}
