/*
 * Reads and writes the session's user data in the shared preferences file named SESSION_USER_PREF,
 * either through SharedPrefObject's helpers or directly through mPreferences. Most methods read
 * one key with a fixed fallback. Several getters are aliases that return another getter's value,
 * so the same key can be reached under different names. saveSession wipes every key before writing
 * the new login, and both clear and saveSession call AppUtils.setCrashlyticsSession after the
 * wipe.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import e.e.d.c0.a;
import e.e.d.k_2;

import app.util.AppUtils;
import app.util.crypto.CryptoUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import se.dravavia.utforarapp.data.SharedPrefObject;
import se.dravavia.utforarapp.tesrest.model.actiondata.login.ExternalAppConfiguration;

public final class SessionUserPrefs extends SharedPrefObject {
    public SessionUserPrefs(Context context) {
        super(context, "SESSION_USER_PREF");
    }

    public List<String> getAlarmDepartmentIds() {
        // Copies the stored set into a new list, so changing the list does not change the
        // preferences; list order follows the set's iteration order.
        return new ArrayList(getStringSet("ALARM_DEPARTMENT_ID"));
    }

    public String getDepartmentGuid() {
        return getStringOrEmpty("DEPARTMENT_GUID");
    }

    /**
     * Department id and department both return the DEPARTMENT_GUID value; neither has a key of its
     * own.
     */
    public String getDepartmentId() {
        return getDepartmentGuid();
    }

    public String getDepartment() {
        return getDepartmentGuid();
    }

    public List<String> getAlarmDepartments() {
        return getAlarmDepartmentIds();
    }

    // The session realm is named and keyed as LoginManager opens it: username and personnel id.
    public String getSessionRealmName() {
        return getUsername();
    }

    public String getSessionRealmKey() {
        return getPersonnelId();
    }

    /**
     * The session user id is the USERNAME and the user id is the PERSONNEL_ID, so the two are
     * different values.
     */
    public String getSessionUserId() {
        return getUsername();
    }

    public String getUserId() {
        return getPersonnelId();
    }

    public String getPersonnelName() {
        return getName();
    }

    public String getTimeZone() {
        return getTimezone();
    }

    public boolean getSignAlarmRfid() {
        return isSignAlarmRfid();
    }

    public String getDepartmentName() {
        return getStringOrEmpty("DEPARTMENT_NAME");
    }

    @Override
    public void clear() {
        // Wipes through the parent first, so setCrashlyticsSession is handed the emptied
        // preferences.
        super.clear();
        AppUtils.setCrashlyticsSession(this);
    }

    public String getDm80Version() {
        return this.mPreferences.getString("dm80Version", null);
    }

    public List<ExternalAppConfiguration> getExternalAppConfigurations() {
        Type type = new a<List<ExternalAppConfiguration>>() {
        }.getType();
        return (List) new k_2().d(getStringOrEmpty("external_app_configurations"), type);
    }

    public String getUsername() {
        return getStringOrEmpty("USERNAME");
    }

    public long getLastActivity() {
        return this.mPreferences.getLong("LAST_ACTIVITY", 0);
    }

    public Set<String> getModules() {
        return getStringSet("MODULES");
    }

    public String getName() {
        return getStringOrEmpty("NAME");
    }

    public String getNationalId() {
        return getStringOrEmpty("NATIONAL_ID");
    }

    // The code the staff member's own assistance alarms go out under: the employee id of the login.
    public String getAlarmCode() {
        return getStringOrEmpty("EMPLOYEE_ID");
    }

    public String getPersonnelId() {
        return getStringOrEmpty("PERSONNEL_ID");
    }

    public int getVisitReminderCheckIntervalMinutes() {
        // The visit reminder check interval and delay both fall back to 5 when unset, as does the
        // presence reminder frequency.
        return this.mPreferences.getInt("plannedVisitReminderCheckIntervalMinutes", 5);
    }

    public int getVisitReminderDelayMinutes() {
        return this.mPreferences.getInt("plannedVisitReminderDelayMinutes", 5);
    }

    public int getPresenceReminderFrequency() {
        return this.mPreferences.getInt("presenceReminderFrequency", 5);
    }

    public int getPresenceReminderDuration() {
        return this.mPreferences.getInt("presenceReminderDuration", 15);
    }

    public int getAckPresenceReminderFrequency() {
        return this.mPreferences.getInt("ackPresenceReminderFrequency", 30);
    }

    public int getMonitorReminderTimeout() {
        return this.mPreferences.getInt("monitorReminderTimeout", 30);
    }

    public int getKeepAliveInterval() {
        return this.mPreferences.getInt("keepAliveInterval", 20);
    }

    public int getRemainingPasswordDays() {
        // Falls back to -2 when unset, so a caller can tell a missing value from 0 or any other
        // non-negative day count.
        return this.mPreferences.getInt("remainingPasswordDays", -2);
    }

    public String getRestAuthenticationToken() {
        // Returns null, not an empty string, when no token has been stored; timezone and
        // dm80Version behave the same way.
        return this.mPreferences.getString("restAuthenticationToken", null);
    }

    public Set<String> getRoles() {
        return getStringSet("ROLES");
    }

    public int getTimeToStoreFinishedVisits() {
        return this.mPreferences.getInt("timeToStoreFinishedVisits", 90000);
    }

    public String getTimezone() {
        return this.mPreferences.getString("timezone", null);
    }

    public boolean hasSession() {
        return this.mPreferences.getBoolean("HAS_SESSION", false);
    }

    public boolean isAlarmGroupHidden() {
        return this.mPreferences.getBoolean("alarmGroupHidden", false);
    }

    public boolean isDm80Only() {
        return this.mPreferences.getBoolean("dm80Only", false);
    }

    public boolean isSignAlarmRfid() {
        return this.mPreferences.getBoolean("signAlarmRfid", false);
    }

    public void saveSession(String username, String password) {
        // Every previous key is removed first, including HAS_SESSION. That key is not written back
        // here, so hasSession reads false afterwards until it is set again.
        super.clear();
        AppUtils.setCrashlyticsSession(this);
        edit("USERNAME", username);
        // Only the result of hashPassword is stored, never the password passed in.
        edit("PASSWORD_HASH", CryptoUtils.hashPassword(password));
        edit("APP_VERSION", 10002);
    }

    public void setUndoVisitEndPointImplemented(boolean value) {
        SharedPreferences.Editor edit = this.mPreferences.edit();
        // The change goes into the editor first; apply() then commits it in memory at once and
        // writes it to disk in the background.
        nullBoolean(edit, "IsUndoVisitEndPointImplemented", value);
        edit.apply();
    }

    // Compares against the stored username, or against the stored salted password hash.
    public boolean checkPassword(String hashed, Boolean byUsername) {
        // byUsername is a boxed Boolean unboxed here, so null throws NullPointerException. When it
        // is true, the argument is compared for exact equality with the stored USERNAME.
        return byUsername.booleanValue() ? getUsername().equals(hashed) : CryptoUtils.checkPassword(hashed, getStringOrEmpty("PASSWORD_HASH"));
    }
}
