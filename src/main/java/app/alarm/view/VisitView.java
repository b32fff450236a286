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
     void showAction(Action action);

     /**
      * Enable or disable visits
      * @param enabled
      */
     void setVisitEnabled(boolean enabled);

    /**
     * Show text that there are no visits
     */
    void showNoVisits();

    /**
     * Show visit title
     */
    void showVisitTitle(String title);

    /**
     * Set visit completed status
     * @param completed flag
     */
    void setCompleted(boolean completed);

    /**
     * Set visit start date
     * @param date start date
     */
    void setStartDate(Date date);

    /**
     * Set visit end date
     * @param date end date
     */
    void setEndDate(Date date);

    /**
     * Clear visit from states
     */
    void clearVisit();

    /**
     * Show actions of this visit
     * @param actions the action list
     * @param showEndTime or not
     */
    void showActions(List<Action> actions, boolean showEndTime);

    /**
     * Show an visit
     * @param visit to show
     */
    void showVisit(Visit visit);

    /**
     * Hide this visit
     */
    void hideVisit();

    /**
     * Hide actions for this visit
     */
    void hideActions();

    /**
     * Show a note of this visit
     */
    void showNote(String date);

    /**
     * Set note callback
     * @param noteCallback to receive actions
     */
    void setNoteCallback(NoteDialog.NoteCallback noteCallback);

    /**
     * Hide the action list
     */
    void hideActionList();

    /**
     * Show edit of a action
     * @param action to edit or add
     * @param actionListener used to listen to editor actions
     * @param showLayout flag if you want to show layout
     * @param showNote flag if you want to show note
     */
    void showActionEdit(Action action, ActionEditDialog.ActionListener actionListener, boolean showLayout, boolean showNote);

    /**
     * Show value edit dialog
     * @param action to edit
     * @param valueListener used to listen to actions
     */
    void showValueEdit(Action action, ValueEditDialog.ValueListener valueListener);
}
