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
    default void showSettings() {}

    /**
     * Hide setting for this app
     */
    default void hideSettings() {}

    /**
     * Show saving of settings
     */
    default void showSaved() {}

    /**
     * Show that reset is done
     */
    default void showResetDone() {}

    /**
     * Show that settings are being saved
     */
    default void showSaving() {}

    /**
     * Show the current state of the schedule item approval
     * @param approvalState
     */
    void showApprovalState(ApprovalManager.ApprovalState approvalState);

    /**
     * Reset settings
     */
    default void resetSettings() {}

    /**
     * Enable save button
     */
    default void enableSave() {}

    /**
     * Disable save button
     */
    default void disableSave() {}

    /**
     * Show confirm dialog before saving
     * and resetting settings
     */
    default void showConfirm() {}

    /**
     * Hide confirm dialog before saving
     * and resetting settings
     */
    default void hideConfirm() {}

    /**
     * Set server text
     * @param server to show
     */
    default void setServer(String server) {}

    /**
     * Set port text
     * @param port to show
     */
    default void setPort(int port) {}

    /**
     * Set timeout text
     * @param timeout to show
     */
    default void setTimeout(int timeout) {}

    /**
     * Select theme
     * @param selected theme to select
     */
    default void setTheme(int selected) {}

    /**
     * Show schedule items and edit mode
     * @param scheduleItems the list to show
     */
    default void showScheduleItems(List<ScheduleItem> scheduleItems) {}

    /**
     * Clear settings fields
     */
    default void clearFields() {}

    // The timeline's calls, as TimelineFragment implements them.
    void showApprovingVisits();
    void enableRefresh();
    void showRefreshFailed();
    void stopRefreshing();
    void showRefreshSuccess();
    void setEmptyText(int emptyResId);
    void showVisits(List<ScheduleItem> items);
    void setTitleRes(int titleResId);
    void showLoading();
    void hideLoading();
    void scrollToPosition(int position);
    void showMissingPassword();
    void showInvalidCredentials();
    void setTitleText(String titleText);
    void showCannotOpen();
    void dismissSigningDialog();
}
