package app.alarm.view;

import java.util.Date;
import java.util.List;

import app.ui.lss.NoteDialog;
import app.visit.edit.ActionEditDialog;
import app.visit.edit.ValueEditDialog;

import se.dravavia.utforarapp.data.models.Action;
import se.dravavia.utforarapp.data.models.Visit;

/**
 * Visit screen contract, extending ErrorView for showError and clearError. showActionEdit and
 * showValueEdit have the same signatures as in ActionDetailView, and the ActionEditDialog and
 * ValueEditDialog listeners receive the editor actions. The note callback is set on its own
 * through setNoteCallback, and showNote takes the date as a string. showActions takes a flag that
 * chooses whether end times are shown.
 */
public interface VisitView extends ErrorView
{

     /**
      * Show a single action
      * @param action to show
      */
     default void showAction(Action action) {}

     /**
      * Enable or disable visits
      * @param enabled
      */
     default void setVisitEnabled(boolean enabled) {}

    /**
     * Show text that there are no visits
     */
    default void showNoVisits() {}

    /**
     * Show visit title
     */
    default void showVisitTitle(String title) {}

    /**
     * Set visit completed status
     * @param completed flag
     */
    default void setCompleted(boolean completed) {}

    /**
     * Set visit start date
     * @param date start date
     */
    default void setStartDate(Date date) {}

    /**
     * Set visit end date
     * @param date end date
     */
    default void setEndDate(Date date) {}

    /**
     * Clear visit from states
     */
    default void clearVisit() {}

    /**
     * Show actions of this visit
     * @param actions the action list
     * @param showEndTime or not
     */
    default void showActions(List<Action> actions, boolean showEndTime) {}

    /**
     * Show an visit
     * @param visit to show
     */
    default void showVisit(Visit visit) {}

    /**
     * Hide this visit
     */
    default void hideVisit() {}

    /**
     * Hide actions for this visit
     */
    default void hideActions() {}

    /**
     * Show a note of this visit
     */
    default void showNote(String date) {}

    /**
     * Set note callback
     * @param noteCallback to receive actions
     */
    default void setNoteCallback(NoteDialog.NoteCallback noteCallback) {}

    /**
     * Hide the action list
     */
    default void hideActionList() {}

    /**
     * Show edit of a action
     * @param action to edit or add
     * @param actionListener used to listen to editor actions
     * @param showLayout flag if you want to show layout
     * @param showNote flag if you want to show note
     */
    default void showActionEdit(Action action, ActionEditDialog.ActionListener actionListener, boolean showLayout, boolean showNote) {}

    /**
     * Show value edit dialog
     * @param action to edit
     * @param valueListener used to listen to actions
     */
    default void showValueEdit(Action action, ValueEditDialog.ValueListener valueListener) {}

    // The presenter's calls, as VisitFragment implements them.
    void dismissSignDialog();
    void refreshList();
    void removeAction(Action action);
    void setActions(List<Action> actions, boolean showSectionHeaders);
    void setApproveVisible(boolean visible);
    void setExceptionName(String exception);
    void setExceptionVisible(boolean visible);
    void setTimeStarted(Date startDate);
    void setTimeStopped(Date startDate);
    void setVisitName(String visitName);
    void showApprovingProgress();
    void showChangeVisitTime(Visit visit);
    void showCompleteAction(Action action, ActionEditDialog.ActionListener listener, boolean isRunning, boolean timeKnown);
    void showInactivityError();
    void showMissingPassword();
    void showSignAction(Action action, ValueEditDialog.ValueListener listener);
    void showSignVisits(NoteDialog.NoteCallback callback);
}
