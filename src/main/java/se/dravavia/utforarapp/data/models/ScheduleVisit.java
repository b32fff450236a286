package se.dravavia.utforarapp.data.models;

import app.data.realm.VisitRealm;
import app.data.realm.p2;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import se.dravavia.utforarapp.tesrest.model.actiondata.gethistory.VisitStatusType;

/**
 * A visit planned in the performer's schedule.
 */
public class ScheduleVisit extends RealmObject implements VisitRealm {

    private String VisitName;
    private String Description;
    private Date StartDateTime;
    private int Duration;

    @PrimaryKey
    private String VisitID;

    private String Note;
    private String TravelMode;
    private String departmentId;
    private boolean inactive;
    private int status;
    private Person person;
    private NextPlannedVisitInfo NextPlannedVisit;
    private CoWorkerInfo CoWorker;
    private p2<ScheduledService> scheduledServiceList;

    public ScheduleVisit() {
    }

    public VisitStatusType getStatus() {
        return VisitStatusType.values()[realmGet$status()];
    }

    public void setStatus(VisitStatusType status) {
        realmSet$status(status.ordinal());
    }

    public String getVisitName() {
        return realmGet$VisitName();
    }

    public void setVisitName(String visitName) {
        realmSet$VisitName(visitName);
    }

    public String getDescription() {
        return realmGet$Description();
    }

    public void setDescription(String description) {
        realmSet$Description(description);
    }

    public Date getStartDateTime() {
        return realmGet$StartDateTime();
    }

    public void setStartDateTime(Date startDateTime) {
        realmSet$StartDateTime(startDateTime);
    }

    public int getDuration() {
        return realmGet$Duration();
    }

    public void setDuration(int duration) {
        realmSet$Duration(duration);
    }

    public String getVisitID() {
        return realmGet$VisitID();
    }

    public void setVisitID(String visitID) {
        realmSet$VisitID(visitID);
    }

    public String getNote() {
        return realmGet$Note();
    }

    public void setNote(String note) {
        realmSet$Note(note);
    }

    public String getTravelMode() {
        return realmGet$TravelMode();
    }

    public void setTravelMode(String travelMode) {
        realmSet$TravelMode(travelMode);
    }

    public String getDepartmentId() {
        return realmGet$departmentId();
    }

    public void setDepartmentId(String departmentId) {
        realmSet$departmentId(departmentId);
    }

    public boolean isInactive() {
        return realmGet$inactive();
    }

    public void setInactive(boolean inactive) {
        realmSet$inactive(inactive);
    }

    public Person getPerson() {
        return realmGet$person();
    }

    public void setPerson(Person person) {
        realmSet$person(person);
    }

    public NextPlannedVisitInfo getNextPlannedVisit() {
        return realmGet$NextPlannedVisit();
    }

    public void setNextPlannedVisit(NextPlannedVisitInfo nextPlannedVisit) {
        realmSet$NextPlannedVisit(nextPlannedVisit);
    }

    public CoWorkerInfo getCoWorker() {
        return realmGet$CoWorker();
    }

    public void setCoWorker(CoWorkerInfo coWorker) {
        realmSet$CoWorker(coWorker);
    }

    public RealmList<ScheduledService> getScheduledServiceList() {
        return realmGet$scheduledServiceList();
    }

    public void setScheduledServiceList(RealmList<ScheduledService> scheduledServiceList) {
        realmSet$scheduledServiceList(scheduledServiceList);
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
    public String realmGet$Description() {
        return Description;
    }

    @Override
    public void realmSet$Description(String value) {
        this.Description = value;
    }

    @Override
    public Date realmGet$StartDateTime() {
        return StartDateTime;
    }

    @Override
    public void realmSet$StartDateTime(Date value) {
        this.StartDateTime = value;
    }

    @Override
    public int realmGet$Duration() {
        return Duration;
    }

    @Override
    public void realmSet$Duration(int value) {
        this.Duration = value;
    }

    @Override
    public String realmGet$VisitID() {
        return VisitID;
    }

    @Override
    public void realmSet$VisitID(String value) {
        this.VisitID = value;
    }

    @Override
    public String realmGet$Note() {
        return Note;
    }

    @Override
    public void realmSet$Note(String value) {
        this.Note = value;
    }

    @Override
    public String realmGet$TravelMode() {
        return TravelMode;
    }

    @Override
    public void realmSet$TravelMode(String value) {
        this.TravelMode = value;
    }

    @Override
    public String realmGet$departmentId() {
        return departmentId;
    }

    @Override
    public void realmSet$departmentId(String value) {
        this.departmentId = value;
    }

    @Override
    public boolean realmGet$inactive() {
        return inactive;
    }

    @Override
    public void realmSet$inactive(boolean value) {
        this.inactive = value;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(int value) {
        this.status = value;
    }

    @Override
    public Person realmGet$person() {
        return person;
    }

    @Override
    public void realmSet$person(Person value) {
        this.person = value;
    }

    @Override
    public NextPlannedVisitInfo realmGet$NextPlannedVisit() {
        return NextPlannedVisit;
    }

    @Override
    public void realmSet$NextPlannedVisit(NextPlannedVisitInfo value) {
        this.NextPlannedVisit = value;
    }

    @Override
    public CoWorkerInfo realmGet$CoWorker() {
        return CoWorker;
    }

    @Override
    public void realmSet$CoWorker(CoWorkerInfo value) {
        this.CoWorker = value;
    }

    @Override
    public p2<ScheduledService> realmGet$scheduledServiceList() {
        return scheduledServiceList;
    }

    @Override
    public void realmSet$scheduledServiceList(RealmList<ScheduledService> value) {
        this.scheduledServiceList = ModelLists.of(value);
    }
}
