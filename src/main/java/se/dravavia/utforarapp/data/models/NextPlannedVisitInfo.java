package se.dravavia.utforarapp.data.models;

import app.data.realm.VisitRealmInterface2;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * The next planned visit after a scheduled visit.
 */
public class NextPlannedVisitInfo extends RealmObject implements VisitRealmInterface2 {

    @PrimaryKey
    private String ID;

    private Date DateTime;
    private String VisitName;
    private String Personnel;

    public NextPlannedVisitInfo() {
    }

    public String getID() {
        return realmGet$ID();
    }

    public void setID(String id) {
        realmSet$ID(id);
    }

    public Date getDateTime() {
        return realmGet$DateTime();
    }

    public void setDateTime(Date dateTime) {
        realmSet$DateTime(dateTime);
    }

    public String getVisitName() {
        return realmGet$VisitName();
    }

    public void setVisitName(String visitName) {
        realmSet$VisitName(visitName);
    }

    public String getPersonnel() {
        return realmGet$Personnel();
    }

    public void setPersonnel(String personnel) {
        realmSet$Personnel(personnel);
    }

    @Override
    public String realmGet$ID() {
        return ID;
    }

    @Override
    public void realmSet$ID(String value) {
        this.ID = value;
    }

    @Override
    public Date realmGet$DateTime() {
        return DateTime;
    }

    @Override
    public void realmSet$DateTime(Date value) {
        this.DateTime = value;
    }

    @Override
    public String realmGet$VisitName() {
        return VisitName;
    }

    @Override
    public void realmSet$VisitName(String value) {
        this.VisitName = value;
    }

    @Override
    public String realmGet$Personnel() {
        return Personnel;
    }

    @Override
    public void realmSet$Personnel(String value) {
        this.Personnel = value;
    }
}
