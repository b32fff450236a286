package app.alarm.view;

import java.util.Date;
import java.util.List;

import app.domain.lock.PostAction;
import app.ui.visit.AddNoteDialog;
import app.visit.edit.ActionEditDialog;
import app.visit.edit.ValueEditDialog;

import app.data.realm.z2;

import se.dravavia.utforarapp.data.models.Action;
import se.dravavia.utforarapp.data.models.Note;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.tesrest.model.actiondata.login.ExternalAppConfiguration;

public interface ActionDetailView extends ErrorView
{

    /**
     * Show progress state of this view
     */
    void showDetailLoading();

    /**
     * Hide progress state of this view
     */
    void hideDetailLoading();

    /**
     * Show text when no notes are available
     */
    void showDetailEmpty();

    /**
     * Clear all details of this view
     */
    void clearDetail();

    /**
     * Show details before/while doing an action
     * @param postAction to show
     */
    void showPostAction(PostAction postAction);

    /**
     * Show camera edit of an action when doing pictures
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

    /**
     * Show that details are saved
     */
    void showDetailSaved();

    /**
     * Hide that details are saved
     */
    void hideDetailSaved();

    /**
     * Show that details delete is confirmed
     */
    void showConfirmDelete();

    /**
     * Hide that details delete is confirmed
     */
    void hideConfirmDelete();

    /**
     * Show no actions
     */
    void showNoActions();

    /**
     * Hide no actions
     */
    void hideNoActions();

    /**
     * Show notes text
     * @param note to show
     * @param editable state of note
     */
    void setNoteText(String note, boolean editable);

    /**
     * Show save button
     */
    void showSave();

    /**
     * Hide save button
     */
    void hideSave();

    /**
     * Show restore button
     */
    void showRestore();

    /**
     * Hide restore button
     */
    void hideRestore();

    /**
     * Show edit button
     */
    void showEditButton();

    /**
     * Hide edit button
     */
    void hideEditButton();

    /**
     * Show add action button
     */
    void showAddButton();

    /**
     * Hide add action button
     */
    void hideAddButton();

    /**
     * Show cancel button
     */
    void showCancelButton();

    /**
     * Hide cancel button
     */
    void hideCancelButton();

    /**
     * Show note button
     */
    void showNoteButton();

    /**
     * Hide note button
     */
    void hideNoteButton();

    /**
     * Show person button
     */
    void showPersonButton();

    /**
     * Hide person button
     */
    void hidePersonButton();

    /**
     * Show start button
     */
    void showStartButton();

    /**
     * Hide start button
     */
    void hideStartButton();

    /**
     * Show summary of lock details
     */
    void showSummary();

    /**
     * Set title of dialog
     * @param title to set
     */
    void setTitle(String title);

    /**
     * Set subtitle of dialog
     * @param subtitle to set
     */
    void setSubtitle(String subtitle);

    /**
     * Hide summary of lock details
     */
    void hideSummary();

    /**
     * Set expanded state of this dialog view
     * @param expanded state
     */
    void setExpanded(boolean expanded);

    /**
     * Set number of actions
     * @param count of actions
     */
    void setActionCount(int count);

    /**
     * Go back in dialog view
     */
    void onBack();

    /**
     * Show dialog footer
     */
    void showFooter();

    /**
     * Hide dialog footer
     */
    void hideFooter();

    /**
     * Clear all errors
     */
    void clearErrors();

    /**
     * Show current result state
     * @param result to show
     * @param outOfReach if user out of reach for geolocation
     */
    void setStatus(String result, boolean outOfReach);

    /**
     * Set date when editing an action assumes that startdate already set
     * @param endDate
     */
    void setEndDate(Date endDate);

    /**
     * Set start date when editing an action
     * @param startDate
     */
    void setStartDate(Date startDate);

    /**
     * Set both start and end date of a post action
     * @param startDate
     * @param endDate
     */
    void setDateRange(Date startDate, Date endDate);

    /**
     * Show information about the last edit
     * @param date of the edit
     * @param editor name of the editor
     * @param comment of the edit
     */
    void showEditInfo(Date date, String editor, String comment);

    /**
     * Set when finished editing
     */
    void showDone();

    /**
     * Set when not ready to finish editing
     */
    void hideDone();

    /**
     * Clear date when action is in edit mode
     */
    void clearDate();

    /**
     * Show text to notify user
     * @param message
     */
    void showMessage(String message);

    /**
     * Show notes
     * @param notes to show
     */
    void showNotes(List<Note> notes);

    /**
     * Show external apps
     * @param apps to show
     */
    void showExternalApps(List<ExternalAppConfiguration> apps);

    /**
     * Open an external app
     * @param app to open
     * @param parameter passed to the app
     */
    void openExternalApp(ExternalAppConfiguration app, String parameter);

    /**
     * Show a single action
     * @param action to show
     */
    void showAction(Action action);

    /**
     * Show a list of actions
     * @param actions the action list
     * @param showEndTime or not
     */
    void showActions(List<Action> actions, boolean showEndTime);

    /**
     * Show persons
     * @param selected persons
     * @param editable or not
     * @param available persons
     */
    void showPersons(z2<Person> selected, boolean editable, List<Person> available);

    /**
     * Set note listener
     * @param listener to receive note actions
     */
    void setNoteListener(AddNoteDialog.NoteListener listener);

    /**
     * Close this view
     */
    void close();

}
