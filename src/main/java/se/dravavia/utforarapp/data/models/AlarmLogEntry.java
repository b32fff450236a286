package se.dravavia.utforarapp.data.models;

import app.data.realm.AlarmLogEntryRealmInterface;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * One row of the alarm log received from the server.
 */
public class AlarmLogEntry extends RealmObject implements AlarmLogEntryRealmInterface {

    @PrimaryKey
    private String AlarmSerialNumber;

    private String AlarmCode;
    private String CareTaker;
    private Date AlarmReceivedTime;
    private boolean AlarmHandled;
    private Date AlarmRespondedTime;
    private String AlarmRespondedName;
    private String AlarmType;

    public AlarmLogEntry() {
    }

    public String getAlarmSerialNumber() {
        return realmGet$AlarmSerialNumber();
    }

    public void setAlarmSerialNumber(String alarmSerialNumber) {
        realmSet$AlarmSerialNumber(alarmSerialNumber);
    }

    public String getAlarmCode() {
        return realmGet$AlarmCode();
    }

    public void setAlarmCode(String alarmCode) {
        realmSet$AlarmCode(alarmCode);
    }

    public String getCareTaker() {
        return realmGet$CareTaker();
    }

    public void setCareTaker(String careTaker) {
        realmSet$CareTaker(careTaker);
    }

    public Date getAlarmReceivedTime() {
        return realmGet$AlarmReceivedTime();
    }

    public void setAlarmReceivedTime(Date alarmReceivedTime) {
        realmSet$AlarmReceivedTime(alarmReceivedTime);
    }

    public boolean isAlarmHandled() {
        return realmGet$AlarmHandled();
    }

    public void setAlarmHandled(boolean alarmHandled) {
        realmSet$AlarmHandled(alarmHandled);
    }

    public Date getAlarmRespondedTime() {
        return realmGet$AlarmRespondedTime();
    }

    public void setAlarmRespondedTime(Date alarmRespondedTime) {
        realmSet$AlarmRespondedTime(alarmRespondedTime);
    }

    public String getAlarmRespondedName() {
        return realmGet$AlarmRespondedName();
    }

    public void setAlarmRespondedName(String alarmRespondedName) {
        realmSet$AlarmRespondedName(alarmRespondedName);
    }

    public String getAlarmType() {
        return realmGet$AlarmType();
    }

    public void setAlarmType(String alarmType) {
        realmSet$AlarmType(alarmType);
    }

    @Override
    public String realmGet$AlarmSerialNumber() {
        return AlarmSerialNumber;
    }

    @Override
    public void realmSet$AlarmSerialNumber(String value) {
        this.AlarmSerialNumber = value;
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
    public String realmGet$CareTaker() {
        return CareTaker;
    }

    @Override
    public void realmSet$CareTaker(String value) {
        this.CareTaker = value;
    }

    @Override
    public Date realmGet$AlarmReceivedTime() {
        return AlarmReceivedTime;
    }

    @Override
    public void realmSet$AlarmReceivedTime(Date value) {
        this.AlarmReceivedTime = value;
    }

    @Override
    public boolean realmGet$AlarmHandled() {
        return AlarmHandled;
    }

    @Override
    public void realmSet$AlarmHandled(boolean value) {
        this.AlarmHandled = value;
    }

    @Override
    public Date realmGet$AlarmRespondedTime() {
        return AlarmRespondedTime;
    }

    @Override
    public void realmSet$AlarmRespondedTime(Date value) {
        this.AlarmRespondedTime = value;
    }

    @Override
    public String realmGet$AlarmRespondedName() {
        return AlarmRespondedName;
    }

    @Override
    public void realmSet$AlarmRespondedName(String value) {
        this.AlarmRespondedName = value;
    }

    @Override
    public String realmGet$AlarmType() {
        return AlarmType;
    }

    @Override
    public void realmSet$AlarmType(String value) {
        this.AlarmType = value;
    }
}
