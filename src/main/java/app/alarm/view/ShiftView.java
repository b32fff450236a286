package app.alarm.view;

/**
 * The firmware upgrade progress dialog.
 */
public interface ShiftView extends BaseView
{

    /**
     * Show the upload progress
     * @param percentage percent done
     */
    void updateProgress(int percentage);

    /**
     * Close the dialog
     */
    void close();

    /**
     * Hide the cancel button once the upload has started
     */
    void hideCancelButton();

}
