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
    void setTitle(String title);

    /**
     * Set message
     * @param message the message
     */
    void setMessage(String message);

    /**
     * Show a spinner
     */
    void showProgress();

    /**
     * Hide the spinner
     */
    void hideProgress();

    /**
     * Close the dialog
     */
    void dismiss();

    /**
     * Show confirm button
     */
    void showConfirm();

    /**
     * Show cancel button
     */
    void showCancel();

    /**
     * Show notice icon and buttons
     */
    void showNotice();

    /**
     * Show warning icon and buttons
     */
    void showWarning();

    /**
     * Show info icon and buttons
     */
    void showInfo();

    /**
     * Show error icon and buttons
     */
    void showError();

    /**
     * Show question icon and buttons
     */
    void showQuestion();

    /**
     * Show save button
     */
    void showSave();

    /**
     * Show ok button
     */
    void showOk();

    /**
     * Show retry button
     */
    void showRetry();

    /**
     * Show delete button
     */
    void showDelete();

    /**
     * Show close button
     */
    void showClose();
}
