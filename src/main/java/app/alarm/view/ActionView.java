package app.alarm.view;

import java.util.List;

import app.model.lockitem.LockSummary;
import app.model.lockitem.RelativeItem;

/**
 * Extends CameraView, so the camera and ErrorView calls come with it. showActionStatus takes a
 * date string as well as the status, and the note has a show and hide pair.
 */
public interface ActionView extends CameraView
{

    /**
     * Show all details for an action
     * @param title of the action
     */
    void showActionTitle(String title);

    /**
     * Show all details for the lock
     * @param summary of lock details
     */
    void showLockSummary(LockSummary summary);

    /**
     * Clear all details of an action
     */
    void clearActionDetails();

    /**
     * Show details for the action status
     * @param status on the current action
     */
    void showActionStatus(String status, String date);

    /**
     * Show details for the action note
     * @param note on the current action
     */
    void showActionNote(String note);

    /**
     * Hide details for the action note
     */
    void hideActionNote();

    /**
     * Show a list of relatives
     * @param relatives to show
     */
    void showRelatives(List<RelativeItem> relatives);

    /**
     * Show that the action is performed
     */
    void showActionDone();
}
