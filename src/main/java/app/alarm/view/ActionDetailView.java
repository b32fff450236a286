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
    default void showDetailLoading() {}

    /**
     * Hide progress state of this view
     */
    default void hideDetailLoading() {}

    /**
     * Show text when no notes are available
     */
    default void showDetailEmpty() {}

    /**
     * Clear all details of this view
     */
    default void clearDetail() {}

    /**
     * Show details before/while doing an action
     * @param postAction to show
     */
    default void showPostAction(PostAction postAction) {}

    /**
     * Show camera edit of an action when doing pictures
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

    /**
     * Show that details are saved
     */
    default void showDetailSaved() {}

    /**
     * Hide that details are saved
     */
    default void hideDetailSaved() {}

    /**
     * Show that details delete is confirmed
     */
    default void showConfirmDelete() {}

    /**
     * Hide that details delete is confirmed
     */
    default void hideConfirmDelete() {}

    /**
     * Show no actions
     */
    default void showNoActions() {}

    /**
     * Hide no actions
     */
    default void hideNoActions() {}

    /**
     * Show notes text
     * @param note to show
     * @param editable state of note
     */
    default void setNoteText(String note, boolean editable) {}

    /**
     * Show save button
     */
    default void showSave() {}

    /**
     * Hide save button
     */
    default void hideSave() {}

    /**
     * Show restore button
     */
    default void showRestore() {}

    /**
     * Hide restore button
     */
    default void hideRestore() {}

    /**
     * Show edit button
     */
    default void showEditButton() {}

    /**
     * Hide edit button
     */
    default void hideEditButton() {}

    /**
     * Show add action button
     */
    default void showAddButton() {}

    /**
     * Hide add action button
     */
    void hideAddButton();

    /**
     * Show cancel button
     */
    default void showCancelButton() {}

    /**
     * Hide cancel button
     */
    default void hideCancelButton() {}

    /**
     * Show note button
     */
    default void showNoteButton() {}

    /**
     * Hide note button
     */
    default void hideNoteButton() {}

    /**
     * Show person button
     */
    default void showPersonButton() {}

    /**
     * Hide person button
     */
    default void hidePersonButton() {}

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
    default void showSummary() {}

    /**
     * Set title of dialog
     * @param title to set
     */
    void setTitle(String title);

    /**
     * Set subtitle of dialog
     * @param subtitle to set
     */
    default void setSubtitle(String subtitle) {}

    /**
     * Hide summary of lock details
     */
    default void hideSummary() {}

    /**
     * Set expanded state of this dialog view
     * @param expanded state
     */
    default void setExpanded(boolean expanded) {}

    /**
     * Set number of actions
     * @param count of actions
     */
    default void setActionCount(int count) {}

    /**
     * Go back in dialog view
     */
    default void onBack() {}

    /**
     * Show dialog footer
     */
    default void showFooter() {}

    /**
     * Hide dialog footer
     */
    default void hideFooter() {}

    /**
     * Clear all errors
     */
    default void clearErrors() {}

    /**
     * Show current result state
     * @param result to show
     * @param outOfReach if user out of reach for geolocation
     */
    default void setStatus(String result, boolean outOfReach) {}

    /**
     * Set date when editing an action assumes that startdate already set
     * @param endDate
     */
    default void setEndDate(Date endDate) {}

    /**
     * Set start date when editing an action
     * @param startDate
     */
    default void setStartDate(Date startDate) {}

    /**
     * Set both start and end date of a post action
     * @param startDate
     * @param endDate
     */
    default void setDateRange(Date startDate, Date endDate) {}

    /**
     * Show information about the last edit
     * @param date of the edit
     * @param editor name of the editor
     * @param comment of the edit
     */
    default void showEditInfo(Date date, String editor, String comment) {}

    /**
     * Set when finished editing
     */
    default void showDone() {}

    /**
     * Set when not ready to finish editing
     */
    default void hideDone() {}

    /**
     * Clear date when action is in edit mode
     */
    default void clearDate() {}

    /**
     * Show text to notify user
     * @param message
     */
    default void showMessage(String message) {}

    /**
     * Show notes
     * @param notes to show
     */
    default void showNotes(List<Note> notes) {}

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
    default void openExternalApp(ExternalAppConfiguration app, String parameter) {}

    /**
     * Show a single action
     * @param action to show
     */
    default void showAction(Action action) {}

    /**
     * Show a list of actions
     * @param actions the action list
     * @param showEndTime or not
     */
    default void showActions(List<Action> actions, boolean showEndTime) {}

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
    default void setNoteListener(AddNoteDialog.AddNoteListener listener) {}

    /**
     * Close this view
     */
    default void close() {}

    // The presenter's calls, as VisitFragment2 implements them.
    void hideAddNote();
    void hideEditVisitButton();
    void hideProgressDialog();
    void hideRelay();
    void hideVisitName();
    void launchExternalApp(ExternalAppConfiguration config, String partyName);
    void navigateBack();
    void onVisitStarted();
    void refreshActions();
    void removeAction(Action action);
    void setActions(List<Action> actions, boolean isStarted);
    void setOngoing();
    void setVisitName(String visitNameText, boolean isVisitNameVariable);
    void showActionDialog(Action action, ActionEditDialog.ActionListener listener, boolean isVisitActive, boolean isOtp);
    void showActionEditor(Action action, ValueEditDialog.ValueListener listener);
    void showAddNote();
    void showConfirmDialog(int messageId);
    void showCoop(String coopName, boolean localTime);
    void showEditVisitButton();
    void showException(String exceptionReason);
    void showLockProgress();
    void showMissingPhoneNumber();
    void showMustChoosePerson();
    void showNextVisit(Date nextVisitStart, String nextPerson, String nextVisitName);
    void showNoActionsSelected();
    void showNotesDialog(List<Note> notes);
    void showNotesIcon();
    void showPersonPicker(AddNoteDialog.AddNoteListener listener);
    void showRelay();
    void showStartStopTimes(Date startTime, Date stopTime);
    void showStartTime(Date startTime);
    void showStopButton();
    void showStopTime(Date stopTime);
    void showTempDescription(String tempDescription);
    void showUndoButton();
    void showVisitDescription(String description);
    void showVisitDone();
    void showWrongTag();
    void showActionRegistration();
    void hideActionRegistration();
    void hideStopButton();
    void hideUndoButton();
    void showRelayLoading();
    void hideRecordRelay();
    void showPersonButtons();
    void setPlanned(boolean planned);
    void showReservedVisitName();
    void showActionPicker();
    void showConnectionError();
    void runAfterConfirm(PostAction postAction);
    void prepareToClose();
    void disableActionEditing();
    void notifyActionsChanged();
    void markPersonsChanged();
}
