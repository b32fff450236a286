package se.dravavia.utforarapp.data.models;

import app.data.realm.VisitRealmInterface;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The colleague who shares a planned visit.
 */
public class CoWorkerInfo extends RealmObject implements VisitRealmInterface {

    @PrimaryKey
    private String ID;

    private String DateTime;
    private String Personnel;
    private String Phone;
    private boolean MainVisit;

    public CoWorkerInfo() {
    }

    public String getID() {
        return realmGet$ID();
    }

    public void setID(String id) {
        realmSet$ID(id);
    }

    public String getDateTime() {
        return realmGet$DateTime();
    }

    public void setDateTime(String dateTime) {
        realmSet$DateTime(dateTime);
    }

    public String getPersonnel() {
        return realmGet$Personnel();
    }

    public void setPersonnel(String personnel) {
        realmSet$Personnel(personnel);
    }

    public String getPhone() {
        return realmGet$Phone();
    }

    public void setPhone(String phone) {
        realmSet$Phone(phone);
    }

    public boolean isMainVisit() {
        return realmGet$MainVisit();
    }

    public void setMainVisit(boolean mainVisit) {
        realmSet$MainVisit(mainVisit);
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
    public String realmGet$DateTime() {
        return DateTime;
    }

    @Override
    public void realmSet$DateTime(String value) {
        this.DateTime = value;
    }

    @Override
    public String realmGet$Personnel() {
        return Personnel;
    }

    @Override
    public void realmSet$Personnel(String value) {
        this.Personnel = value;
    }

    @Override
    public String realmGet$Phone() {
        return Phone;
    }

    @Override
    public void realmSet$Phone(String value) {
        this.Phone = value;
    }

    @Override
    public boolean realmGet$MainVisit() {
        return MainVisit;
    }

    @Override
    public void realmSet$MainVisit(boolean value) {
        this.MainVisit = value;
    }
}
