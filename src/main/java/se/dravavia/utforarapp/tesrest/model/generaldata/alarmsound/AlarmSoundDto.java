package se.dravavia.utforarapp.tesrest.model.generaldata.alarmsound;

public class AlarmSoundDto {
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
    public void setDeviceVolume(int volume, int maxVolume) {
        this.volume = maxVolume > 0 ? Math.round(volume * 100f / maxVolume) : 0;
    }
}
