package se.dravavia.utforarapp.data.models;

import app.data.realm.PersonnelRealmInterface;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * A colleague with the presence and state the server last reported.
 */
public class ColleagueInfo extends RealmObject implements PersonnelRealmInterface {

    @PrimaryKey
    private String PersonnelCode;

    private String Name;
    private String Phone;
    private String Presence;
    private Date PresenceTime;
    private int State;
    private String DepartmentUuid;
    private String DepartmentName;

    public ColleagueInfo() {
    }

    public String getPersonnelCode() {
        return realmGet$PersonnelCode();
    }

    public void setPersonnelCode(String personnelCode) {
        realmSet$PersonnelCode(personnelCode);
    }

    public String getName() {
        return realmGet$Name();
    }

    public void setName(String name) {
        realmSet$Name(name);
    }

    public String getPhone() {
        return realmGet$Phone();
    }

    public void setPhone(String phone) {
        realmSet$Phone(phone);
    }

    public String getPresence() {
        return realmGet$Presence();
    }

    public void setPresence(String presence) {
        realmSet$Presence(presence);
    }

    public Date getPresenceTime() {
        return realmGet$PresenceTime();
    }

    public void setPresenceTime(Date presenceTime) {
        realmSet$PresenceTime(presenceTime);
    }

    public int getState() {
        return realmGet$State();
    }

    public void setState(int state) {
        realmSet$State(state);
    }

    public String getDepartmentUuid() {
        return realmGet$DepartmentUuid();
    }

    public void setDepartmentUuid(String departmentUuid) {
        realmSet$DepartmentUuid(departmentUuid);
    }

    public String getDepartmentName() {
        return realmGet$DepartmentName();
    }

    public void setDepartmentName(String departmentName) {
        realmSet$DepartmentName(departmentName);
    }

    @Override
    public String realmGet$PersonnelCode() {
        return PersonnelCode;
    }

    @Override
    public void realmSet$PersonnelCode(String value) {
        this.PersonnelCode = value;
    }

    @Override
    public String realmGet$Name() {
        return Name;
    }

    @Override
    public void realmSet$Name(String value) {
        this.Name = value;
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
    public String realmGet$Presence() {
        return Presence;
    }

    @Override
    public void realmSet$Presence(String value) {
        this.Presence = value;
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
    public int realmGet$State() {
        return State;
    }

    @Override
    public void realmSet$State(int value) {
        this.State = value;
    }

    @Override
    public String realmGet$DepartmentUuid() {
        return DepartmentUuid;
    }

    @Override
    public void realmSet$DepartmentUuid(String value) {
        this.DepartmentUuid = value;
    }

    @Override
    public String realmGet$DepartmentName() {
        return DepartmentName;
    }

    @Override
    public void realmSet$DepartmentName(String value) {
        this.DepartmentName = value;
    }
}
