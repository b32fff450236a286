package se.dravavia.utforarapp.data.models;

import app.data.realm.WorkShiftRealmInterface;

import io.realm.RealmObject;
import io.realm.annotations.Required;

import java.util.Date;

/**
 * A work shift of the logged-in performer; stopDate stays null while the shift runs.
 */
public class WorkShift extends RealmObject implements WorkShiftRealmInterface {

    @Required
    private Date startDate;

    private Date stopDate;

    public WorkShift() {
    }

    public Date getStartDate() {
        return realmGet$startDate();
    }

    public void setStartDate(Date startDate) {
        realmSet$startDate(startDate);
    }

    public Date getStopDate() {
        return realmGet$stopDate();
    }

    public void setStopDate(Date stopDate) {
        realmSet$stopDate(stopDate);
    }

    @Override
    public Date realmGet$startDate() {
        return startDate;
    }

    @Override
    public void realmSet$startDate(Date value) {
        this.startDate = value;
    }

    @Override
    public Date realmGet$stopDate() {
        return stopDate;
    }

    @Override
    public void realmSet$stopDate(Date value) {
        this.stopDate = value;
    }
}
