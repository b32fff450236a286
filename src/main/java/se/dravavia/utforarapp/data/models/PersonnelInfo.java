package se.dravavia.utforarapp.data.models;

import app.data.realm.WorkPeriodFields;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * The planned working hours of the logged-in performer; the start time in milliseconds is the key.
 */
public class PersonnelInfo extends RealmObject implements WorkPeriodFields {

    private Date workStart;
    private Date workStop;

    @PrimaryKey
    private long startTime;

    public PersonnelInfo() {
    }

    public Date getWorkStart() {
        return realmGet$workStart();
    }

    public void setWorkStart(Date workStart) {
        realmSet$workStart(workStart);
    }

    public Date getWorkStop() {
        return realmGet$workStop();
    }

    public void setWorkStop(Date workStop) {
        realmSet$workStop(workStop);
    }

    public void setId(long startTime) {
        realmSet$startTime(startTime);
    }

    @Override
    public Date realmGet$workStart() {
        return workStart;
    }

    @Override
    public void realmSet$workStart(Date value) {
        this.workStart = value;
    }

    @Override
    public Date realmGet$workStop() {
        return workStop;
    }

    @Override
    public void realmSet$workStop(Date value) {
        this.workStop = value;
    }

    @Override
    public long realmGet$startTime() {
        return startTime;
    }

    @Override
    public void realmSet$startTime(long value) {
        this.startTime = value;
    }
}
