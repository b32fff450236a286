package app.alarm.view;

import java.util.List;

import se.dravavia.utforarapp.data.models.AlarmSound;

/**
 * Rows are addressed by their text resource id, so setCheckItemChecked finds the row that
 * addCheckItem added with that id. addCheckItem takes the checked flag first, then the text.
 * setPhoneInfo passes both server addresses as text.
 */
public interface AlarmSoundView extends BaseView
{
    /**
     * Show the alarm sound settings
     * @param alarmSounds to select
     * @param isAlarmEnabled if the alarm signal is on
     */
    void showAlarmSettings(List<AlarmSound> alarmSounds, boolean isAlarmEnabled);

    /**
     * Check or uncheck a setting
     * @param textId of the setting's row
     * @param checked if the setting is on
     */
    void setCheckItemChecked(int textId, boolean checked);

    /**
     * Add a row that opens something
     * @param textId of the row
     */
    void addArrowItem(int textId);

    /**
     * Update view with phone details
     * @param phoneName human friendly name
     * @param phoneNumber phone detail
     * @param primaryAddress phone detail
     * @param secondaryAddress of the secondary server
     */
    void setPhoneInfo(String phoneName, String phoneNumber, String primaryAddress, String secondaryAddress);

    /**
     * Show the app version
     * @param version human friendly version
     */
    void setVersion(String version);

    /**
     * Add a setting that can be turned on and off
     * @param textId to show
     * @param check to check
     */
    void addCheckItem(boolean check, int textId);

    /**
     * Open the change of password
     */
    void openChangePassword();
}
