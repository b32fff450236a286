package se.dravavia.utforarapp.data.models;

import app.data.realm.ActivityFields;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * A personnel activity as the performer runs it: started and stopped locally, optionally planned
 * through its PersonnelActivity.
 */
public class Activity extends RealmObject implements ActivityFields {

    private Date StartDate;
    private Date StopDate;

    @PrimaryKey
    private String Id;

    private String ActivityType;
    private String Name;
    private String department;
    private PersonnelActivity personnelActivity;

    public Activity() {
    }

    public boolean isActivityStarted() {
        return realmGet$StartDate() != null;
    }

    public boolean isActivityStopped() {
        return realmGet$StopDate() != null;
    }

    public Date getStartDate() {
        return realmGet$StartDate();
    }

    public void setStartDate(Date startDate) {
        realmSet$StartDate(startDate);
    }

    public Date getStopDate() {
        return realmGet$StopDate();
    }

    public void setStopDate(Date stopDate) {
        realmSet$StopDate(stopDate);
    }

    public String getId() {
        return realmGet$Id();
    }

    public void setId(String id) {
        realmSet$Id(id);
    }

    public String getActivityType() {
        return realmGet$ActivityType();
    }

    public void setActivityType(String activityType) {
        realmSet$ActivityType(activityType);
    }

    public String getName() {
        return realmGet$Name();
    }

    public void setName(String name) {
        realmSet$Name(name);
    }

    public String getDepartment() {
        return realmGet$department();
    }

    public void setDepartment(String department) {
        realmSet$department(department);
    }

    public PersonnelActivity getPersonnelActivity() {
        return realmGet$personnelActivity();
    }

    public void setPersonnelActivity(PersonnelActivity personnelActivity) {
        realmSet$personnelActivity(personnelActivity);
    }

    @Override
    public Date realmGet$StartDate() {
        return StartDate;
    }

    @Override
    public void realmSet$StartDate(Date value) {
        this.StartDate = value;
    }

    @Override
    public Date realmGet$StopDate() {
        return StopDate;
    }

    @Override
    public void realmSet$StopDate(Date value) {
        this.StopDate = value;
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
    public String realmGet$ActivityType() {
        return ActivityType;
    }

    @Override
    public void realmSet$ActivityType(String value) {
        this.ActivityType = value;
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
    public String realmGet$department() {
        return department;
    }

    @Override
    public void realmSet$department(String value) {
        this.department = value;
    }

    @Override
    public PersonnelActivity realmGet$personnelActivity() {
        return personnelActivity;
    }

    @Override
    public void realmSet$personnelActivity(PersonnelActivity value) {
        this.personnelActivity = value;
    }
}
