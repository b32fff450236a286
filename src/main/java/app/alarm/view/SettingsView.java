package app.alarm.view;

import java.util.List;

import app.model.lockitem.ScheduleItem;
import app.presenter.schedule.ApprovalManager;

/**
 * Settings screen contract. The server is passed as text, while port, timeout and the selected
 * theme arrive as ints. Saving is shown in two steps, showSaving and then showSaved. The save
 * button is toggled with enableSave and disableSave, and the confirm dialog shown before saving
 * and resetting has its own show and hide pair.
 */
public interface SettingsView extends BaseView
{

    /**
     * Show setting for this app
     */
    void showSettings();

    /**
     * Hide setting for this app
     */
    void hideSettings();

    /**
     * Show saving of settings
     */
    void showSaved();

    /**
     * Show that reset is done
     */
    void showResetDone();

    /**
     * Show that settings are being saved
     */
    void showSaving();

    /**
     * Show the current state of the schedule item approval
     * @param approvalState
     */
    void showApprovalState(ApprovalManager.ApprovalState approvalState);

    /**
     * Reset settings
     */
    void resetSettings();

    /**
     * Enable save button
     */
    void enableSave();

    /**
     * Disable save button
     */
    void disableSave();

    /**
     * Show confirm dialog before saving
     * and resetting settings
     */
    void showConfirm();

    /**
     * Hide confirm dialog before saving
     * and resetting settings
     */
    void hideConfirm();

    /**
     * Set server text
     * @param server to show
     */
    void setServer(String server);

    /**
     * Set port text
     * @param port to show
     */
    void setPort(int port);

    /**
     * Set timeout text
     * @param timeout to show
     */
    void setTimeout(int timeout);

    /**
     * Select theme
     * @param selected theme to select
     */
    void setTheme(int selected);

    /**
     * Show schedule items and edit mode
     * @param scheduleItems the list to show
     */
    void showScheduleItems(List<ScheduleItem> scheduleItems);

    /**
     * Clear settings fields
     */
    void clearFields();
}
