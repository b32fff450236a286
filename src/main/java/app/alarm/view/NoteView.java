package app.alarm.view;

import java.util.List;

import app.model.lockitem.PersonLock;

/**
 * showLocks takes all person locks. showLockedPersons takes only the locks that overlap this
 * note's locks.
 */
public interface NoteView extends BaseView
{
    /**
     * Show empty view
     */
    void closeScreen();

    /**
     * Show error view
     */
    void showOutOfRange();

    /**
     * Show loading progress bar
     */
    void showProgress();

    /**
     * Hide loading progress bar
     */
    void hideProgress();

    /**
     * Show a list of person locks
     * @param objects
     */
    void showLocks(List<PersonLock> objects);

    /**
     * Show locks that has overlap with this note locks
     * @param selectedByNote that is overlapping
     */
    void showSearching(List<PersonLock> items);

}
