package se.dravavia.utforarapp.tesrest.model.generaldata.alarmsound;

import android.media.AudioManager;

public class AlarmSoundDtoV2 {
    public boolean sound;
    public String soundFile;
    public int volume;
    public boolean quietHours;
    public String quietFrom;
    public String quietTo;
    public boolean vibration;

    /**
     * Stores the volume as a percentage of the given maximum.
     */
    public void setVolume(int volume, int maxVolume) {
        this.volume = maxVolume > 0 ? Math.round(volume * 100f / maxVolume) : 0;
    }

    /**
     * The stored percentage as a volume of the ring stream.
     */
    public int getVolume(AudioManager audioManager) {
        return Math.round(volume * audioManager.getStreamMaxVolume(AudioManager.STREAM_RING) / 100f);
    }
}
