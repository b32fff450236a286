package se.dravavia.utforarapp.data.models;

import app.data.realm.NotificationSettingsRealmInterface;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Sound settings for the alarms of one priority, with the silent hours between startOff and
 * endOff.
 */
public class AlarmSound extends RealmObject implements NotificationSettingsRealmInterface {

    @PrimaryKey
    private int priority;

    private String whichSound;
    private Date startOff;
    private Date endOff;
    private boolean sound;
    private boolean vibration;
    private String uri;
    private String soundName;
    private int volume;
    private boolean silentHoursEnabled;

    public AlarmSound() {
    }

    public int getPriority() {
        return realmGet$priority();
    }

    public void setPriority(int priority) {
        realmSet$priority(priority);
    }

    public String getWhichSound() {
        return realmGet$whichSound();
    }

    public void setWhichSound(String whichSound) {
        realmSet$whichSound(whichSound);
    }

    public Date getStartOff() {
        return realmGet$startOff();
    }

    public void setStartOff(Date startOff) {
        realmSet$startOff(startOff);
    }

    public Date getEndOff() {
        return realmGet$endOff();
    }

    public void setEndOff(Date endOff) {
        realmSet$endOff(endOff);
    }

    public boolean isSound() {
        return realmGet$sound();
    }

    public void setSound(boolean sound) {
        realmSet$sound(sound);
    }

    public boolean isVibration() {
        return realmGet$vibration();
    }

    public void setVibration(boolean vibration) {
        realmSet$vibration(vibration);
    }

    public String getUri() {
        return realmGet$uri();
    }

    public void setUri(String uri) {
        realmSet$uri(uri);
    }

    public String getSoundName() {
        return realmGet$soundName();
    }

    public void setSoundName(String soundName) {
        realmSet$soundName(soundName);
    }

    public int getVolume() {
        return realmGet$volume();
    }

    public void setVolume(int volume) {
        realmSet$volume(volume);
    }

    public boolean isSilentHoursEnabled() {
        return realmGet$silentHoursEnabled();
    }

    public void setSilentHoursEnabled(boolean silentHoursEnabled) {
        realmSet$silentHoursEnabled(silentHoursEnabled);
    }

    @Override
    public int realmGet$priority() {
        return priority;
    }

    @Override
    public void realmSet$priority(int value) {
        this.priority = value;
    }

    @Override
    public String realmGet$whichSound() {
        return whichSound;
    }

    @Override
    public void realmSet$whichSound(String value) {
        this.whichSound = value;
    }

    @Override
    public Date realmGet$startOff() {
        return startOff;
    }

    @Override
    public void realmSet$startOff(Date value) {
        this.startOff = value;
    }

    @Override
    public Date realmGet$endOff() {
        return endOff;
    }

    @Override
    public void realmSet$endOff(Date value) {
        this.endOff = value;
    }

    @Override
    public boolean realmGet$sound() {
        return sound;
    }

    @Override
    public void realmSet$sound(boolean value) {
        this.sound = value;
    }

    @Override
    public boolean realmGet$vibration() {
        return vibration;
    }

    @Override
    public void realmSet$vibration(boolean value) {
        this.vibration = value;
    }

    @Override
    public String realmGet$uri() {
        return uri;
    }

    @Override
    public void realmSet$uri(String value) {
        this.uri = value;
    }

    @Override
    public String realmGet$soundName() {
        return soundName;
    }

    @Override
    public void realmSet$soundName(String value) {
        this.soundName = value;
    }

    @Override
    public int realmGet$volume() {
        return volume;
    }

    @Override
    public void realmSet$volume(int value) {
        this.volume = value;
    }

    @Override
    public boolean realmGet$silentHoursEnabled() {
        return silentHoursEnabled;
    }

    @Override
    public void realmSet$silentHoursEnabled(boolean value) {
        this.silentHoursEnabled = value;
    }
}
