package app.alarm.view;

/**
 * Dialogs are built step by step. Title and message are set as text, one of the notice, warning,
 * info, error or question calls picks the icon and buttons, and each further button has its own
 * show call. The spinner is toggled separately.
 */
public interface DialogView extends BaseView
{

    /**
     * Set title of the dialog
     * @param title title text
     */
    default void setTitle(String title) {}

    /**
     * Set message
     * @param message the message
     */
    default void setMessage(String message) {}

    /**
     * Show a spinner
     */
    default void showProgress() {}

    /**
     * Hide the spinner
     */
    default void hideProgress() {}

    /**
     * Close the dialog
     */
    default void dismiss() {}

    /**
     * Show confirm button
     */
    default void showConfirm() {}

    /**
     * Show cancel button
     */
    default void showCancel() {}

    /**
     * Show notice icon and buttons
     */
    default void showNotice() {}

    /**
     * Show warning icon and buttons
     */
    default void showWarning() {}

    /**
     * Show info icon and buttons
     */
    default void showInfo() {}

    /**
     * Show error icon and buttons
     */
    default void showError() {}

    /**
     * Show question icon and buttons
     */
    default void showQuestion() {}

    /**
     * Show save button
     */
    default void showSave() {}

    /**
     * Show ok button
     */
    default void showOk() {}

    /**
     * Show retry button
     */
    default void showRetry() {}

    /**
     * Show delete button
     */
    default void showDelete() {}

    /**
     * Show close button
     */
    default void showClose() {}

    // The presenter's calls, as RelayRecordFragment implements them.
    void hidePlayButton();
    void releaseResources();
    void showAborted();
    void showIdle();
    void showMaxSizeReached();
    void showMustRecordFirst();
    void showMustStopFirst();
    void showPlayButton();
    void showReadyToRecord();
    void showRecordingFailed();
    void showRecordingState();
    void showStopButton();
    void showTooLarge();
    void startPlayback(String path);
    void startRecording(String outputPath);
    void stopRecording();
}
