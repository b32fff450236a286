package app.alarm.view;

import java.util.List;

import se.dravavia.utforarapp.data.models.AlarmSound;

/**
 * Sounds are addressed by their position in the list given to showSounds, so setSoundEnabled and
 * selectSound depend on that order. setVolume takes the selected flag first, then the volume.
 * showSoundInfo passes latitude and longitude as text.
 */
public interface AlarmSoundView extends BaseView
{
    /**
     * Show a list of sounds
     * @param alarmSounds to select
     * @param playSound to test if sound is ok
     */
    void showSounds(List<AlarmSound> alarmSounds, boolean playSound);

    /**
     * Enable or disable sound
     * @param position of sound in sound list
     * @param enabled if sound is enabled
     */
    void setSoundEnabled(int position, boolean enabled);

    /**
     * Select a particular sound
     * @param position of sound in sound list
     */
    void selectSound(int position);

    /**
     * Update view with sound details
     * @param name human friendly name
     * @param latitude sound detail
     * @param longitude sound detail
     * @param filename of the raw sound file
     */
    void showSoundInfo(String name, String latitude, String longitude, String filename);

    /**
     * Show name of a sound
     * @param name human friendly name
     */
    void showSoundName(String name);

    /**
     * Set volume for an alarm
     * @param volume to show
     * @param selected to select
     */
    void setVolume(boolean selected, int volume);

    /**
     * Show play of a sound
     */
    void playSound();
}
