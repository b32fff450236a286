package se.dravavia.utforarapp.data.models;

import app.data.realm.DateRange;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;

import java.util.Date;

/**
 * A planned LSS shift of a person.
 */
public class LssPlannedShift extends RealmObject implements DateRange {

    private Date From;
    private Date To;
    private String Type;

    @LinkingObjects("LssSchedule")
    private RealmResults<Person> persons;

    public LssPlannedShift() {
    }

    public Date getFrom() {
        return realmGet$From();
    }

    public void setFrom(Date from) {
        realmSet$From(from);
    }

    public Date getTo() {
        return realmGet$To();
    }

    public void setTo(Date to) {
        realmSet$To(to);
    }

    public String getType() {
        return realmGet$Type();
    }

    public void setType(String type) {
        realmSet$Type(type);
    }

    public RealmResults<Person> getPersons() {
        return persons;
    }

    @Override
    public Date realmGet$From() {
        return From;
    }

    @Override
    public void realmSet$From(Date value) {
        this.From = value;
    }

    @Override
    public Date realmGet$To() {
        return To;
    }

    @Override
    public void realmSet$To(Date value) {
        this.To = value;
    }

    @Override
    public String realmGet$Type() {
        return Type;
    }

    @Override
    public void realmSet$Type(String value) {
        this.Type = value;
    }
}
