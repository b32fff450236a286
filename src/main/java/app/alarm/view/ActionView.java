package app.alarm.view;

import java.util.List;

import app.model.lockitem.LockSummary;
import app.model.lockitem.RelativeItem;

/**
 * Extends CameraView, so the camera and ErrorView calls come with it. showAddress takes the zip
 * code and city as well as the address.
 */
public interface ActionView extends CameraView
{

    /**
     * Show the person's alarm code
     * @param alarmCode of the person
     */
    void showAlarmCode(String alarmCode);

    /**
     * Show all details for the lock
     * @param summary of lock details
     */
    void showLockInfo(LockSummary summary);

    /**
     * Show the camera option
     */
    void showCamera();

    /**
     * Show the person's address
     * @param address street address
     * @param zipCode zip code and city
     */
    void showAddress(String address, String zipCode);

    /**
     * Show the person's social security number
     * @param socialSecurity number
     */
    void showSocialSecurity(String socialSecurity);

    /**
     * Show the lock install options
     */
    void showLockInstallOptions();

    /**
     * Show a list of relatives
     * @param relatives to show
     */
    void showRelatives(List<RelativeItem> relatives);

    /**
     * Show the RFID registration option
     */
    void showRegisterRfid();
}
