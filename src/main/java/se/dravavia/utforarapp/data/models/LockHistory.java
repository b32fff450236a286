package se.dravavia.utforarapp.data.models;

import app.data.realm.LockHistoryRealmInterface;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * One lock event from the lock history.
 */
public class LockHistory extends RealmObject implements LockHistoryRealmInterface {

    @PrimaryKey
    private String Id;

    private String lockDesc;
    private short Event;
    private short Result;
    private short LockResultCode;
    private int LockActionFailCode;
    private Date Date;
    private String location;
    private Person person;

    public LockHistory() {
    }

    public String getId() {
        return realmGet$Id();
    }

    public void setId(String id) {
        realmSet$Id(id);
    }

    public String getLockDesc() {
        return realmGet$lockDesc();
    }

    public void setLockDesc(String lockDesc) {
        realmSet$lockDesc(lockDesc);
    }

    public short getEvent() {
        return realmGet$Event();
    }

    public void setEvent(short event) {
        realmSet$Event(event);
    }

    public short getResult() {
        return realmGet$Result();
    }

    public void setResult(short result) {
        realmSet$Result(result);
    }

    public short getLockResultCode() {
        return realmGet$LockResultCode();
    }

    public void setLockResultCode(short lockResultCode) {
        realmSet$LockResultCode(lockResultCode);
    }

    public int getLockActionFailCode() {
        return realmGet$LockActionFailCode();
    }

    public void setLockActionFailCode(int lockActionFailCode) {
        realmSet$LockActionFailCode(lockActionFailCode);
    }

    public Date getDate() {
        return realmGet$Date();
    }

    public void setDate(Date date) {
        realmSet$Date(date);
    }

    public String getLocation() {
        return realmGet$location();
    }

    public void setLocation(String location) {
        realmSet$location(location);
    }

    public Person getPerson() {
        return realmGet$person();
    }

    public void setPerson(Person person) {
        realmSet$person(person);
    }

    @Override
    public String realmGet$Id() {
        return Id;
    }

    @Override
    public void realmSet$Id(String value) {
        this.Id = value;
    }

    @Override
    public String realmGet$lockDesc() {
        return lockDesc;
    }

    @Override
    public void realmSet$lockDesc(String value) {
        this.lockDesc = value;
    }

    @Override
    public short realmGet$Event() {
        return Event;
    }

    @Override
    public void realmSet$Event(short value) {
        this.Event = value;
    }

    @Override
    public short realmGet$Result() {
        return Result;
    }

    @Override
    public void realmSet$Result(short value) {
        this.Result = value;
    }

    @Override
    public short realmGet$LockResultCode() {
        return LockResultCode;
    }

    @Override
    public void realmSet$LockResultCode(short value) {
        this.LockResultCode = value;
    }

    @Override
    public int realmGet$LockActionFailCode() {
        return LockActionFailCode;
    }

    @Override
    public void realmSet$LockActionFailCode(int value) {
        this.LockActionFailCode = value;
    }

    @Override
    public Date realmGet$Date() {
        return Date;
    }

    @Override
    public void realmSet$Date(Date value) {
        this.Date = value;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public void realmSet$location(String value) {
        this.location = value;
    }

    @Override
    public Person realmGet$person() {
        return person;
    }

    @Override
    public void realmSet$person(Person value) {
        this.person = value;
    }
}
