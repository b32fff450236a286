/*
 * Declares realmGet$/realmSet$ pairs for ten notification settings: two Date values (startOff,
 * endOff), three booleans (silentHoursEnabled, vibration, sound), three strings (whichSound, uri,
 * soundName) and two ints (priority, volume).
 */
package app.data.realm;

import java.util.Date;

public interface NotificationSettingsRealmInterface {
    public Date realmGet$startOff();
    public void realmSet$startOff(Date value);
    public Date realmGet$endOff();
    public void realmSet$endOff(Date value);
    public boolean realmGet$silentHoursEnabled();
    public void realmSet$silentHoursEnabled(boolean value);
    public boolean realmGet$vibration();
    public void realmSet$vibration(boolean value);
    public boolean realmGet$sound();
    public void realmSet$sound(boolean value);
    public String realmGet$whichSound();
    public void realmSet$whichSound(String value);
    /**
     * priority and volume are primitive int, and the three flags primitive boolean, so none of
     * them can hold null, unlike the Date and String fields.
     */
    public int realmGet$priority();
    public void realmSet$priority(int value);
    public String realmGet$uri();
    public void realmSet$uri(String value);
    public String realmGet$soundName();
    public void realmSet$soundName(String value);
    public int realmGet$volume();
    public void realmSet$volume(int value);
}
