package se.dravavia.utforarapp.data.models;

import app.data.realm.AlarmRealmInterface;

import io.realm.RealmObject;

import java.util.Date;

/**
 * A presence registered at a person, from start to stop; PresenceState 0 is running and 3 is
 * paused.
 */
public class Presence extends RealmObject implements AlarmRealmInterface {

    private String TagId;
    private Date StartPresenceTime;
    private Date StopPresenceTime;
    private Date PresenceTime;
    private String StartVerification;
    private String StopVerfication;
    private String Presence;
    private int PresenceState;
    private String PersonId;
    private String AlarmCode;
    private String Reason;
    private String mGuid;
    private String personSsn;

    public Presence() {
    }

    public void setStartTime(Date startTime) {
        realmSet$StartPresenceTime(startTime);
        realmSet$PresenceTime(startTime);
    }

    public boolean isPause() {
        return realmGet$PresenceState() == 3;
    }

    public String getTagId() {
        return realmGet$TagId();
    }

    public void setTagId(String tagId) {
        realmSet$TagId(tagId);
    }

    public Date getPresenceStartTime() {
        return realmGet$StartPresenceTime();
    }

    public Date getPresenceStopTime() {
        return realmGet$StopPresenceTime();
    }

    public void setPresenceStopTime(Date stopPresenceTime) {
        realmSet$StopPresenceTime(stopPresenceTime);
    }

    public Date getPresenceTime() {
        return realmGet$PresenceTime();
    }

    public void setPresenceTime(Date presenceTime) {
        realmSet$PresenceTime(presenceTime);
    }

    public String getStartVerification() {
        return realmGet$StartVerification();
    }

    public void setStartVerification(String startVerification) {
        realmSet$StartVerification(startVerification);
    }

    public String getStopVerfication() {
        return realmGet$StopVerfication();
    }

    public void setStopVerfication(String stopVerfication) {
        realmSet$StopVerfication(stopVerfication);
    }

    public String getPresence() {
        return realmGet$Presence();
    }

    public void setPresence(String presence) {
        realmSet$Presence(presence);
    }

    public int getPresenceState() {
        return realmGet$PresenceState();
    }

    public void setPresenceState(int presenceState) {
        realmSet$PresenceState(presenceState);
    }

    public String getPersonId() {
        return realmGet$PersonId();
    }

    public void setPersonId(String personId) {
        realmSet$PersonId(personId);
    }

    public String getAlarmCode() {
        return realmGet$AlarmCode();
    }

    public void setAlarmCode(String alarmCode) {
        realmSet$AlarmCode(alarmCode);
    }

    public String getReason() {
        return realmGet$Reason();
    }

    public void setReason(String reason) {
        realmSet$Reason(reason);
    }

    public String getGuid() {
        return realmGet$mGuid();
    }

    public void setGuid(String mGuid) {
        realmSet$mGuid(mGuid);
    }

    public String getPersonSsn() {
        return realmGet$personSsn();
    }

    public void setPersonSsn(String personSsn) {
        realmSet$personSsn(personSsn);
    }

    @Override
    public String realmGet$TagId() {
        return TagId;
    }

    @Override
    public void realmSet$TagId(String value) {
        this.TagId = value;
    }

    @Override
    public Date realmGet$StartPresenceTime() {
        return StartPresenceTime;
    }

    @Override
    public void realmSet$StartPresenceTime(Date value) {
        this.StartPresenceTime = value;
    }

    @Override
    public Date realmGet$StopPresenceTime() {
        return StopPresenceTime;
    }

    @Override
    public void realmSet$StopPresenceTime(Date value) {
        this.StopPresenceTime = value;
    }

    @Override
    public Date realmGet$PresenceTime() {
        return PresenceTime;
    }

    @Override
    public void realmSet$PresenceTime(Date value) {
        this.PresenceTime = value;
    }

    @Override
    public String realmGet$StartVerification() {
        return StartVerification;
    }

    @Override
    public void realmSet$StartVerification(String value) {
        this.StartVerification = value;
    }

    @Override
    public String realmGet$StopVerfication() {
        return StopVerfication;
    }

    @Override
    public void realmSet$StopVerfication(String value) {
        this.StopVerfication = value;
    }

    @Override
    public String realmGet$Presence() {
        return Presence;
    }

    @Override
    public void realmSet$Presence(String value) {
        this.Presence = value;
    }

    @Override
    public int realmGet$PresenceState() {
        return PresenceState;
    }

    @Override
    public void realmSet$PresenceState(int value) {
        this.PresenceState = value;
    }

    @Override
    public String realmGet$PersonId() {
        return PersonId;
    }

    @Override
    public void realmSet$PersonId(String value) {
        this.PersonId = value;
    }

    @Override
    public String realmGet$AlarmCode() {
        return AlarmCode;
    }

    @Override
    public void realmSet$AlarmCode(String value) {
        this.AlarmCode = value;
    }

    @Override
    public String realmGet$Reason() {
        return Reason;
    }

    @Override
    public void realmSet$Reason(String value) {
        this.Reason = value;
    }

    @Override
    public String realmGet$mGuid() {
        return mGuid;
    }

    @Override
    public void realmSet$mGuid(String value) {
        this.mGuid = value;
    }

    @Override
    public String realmGet$personSsn() {
        return personSsn;
    }

    @Override
    public void realmSet$personSsn(String value) {
        this.personSsn = value;
    }
}
