package se.dravavia.utforarapp.data.models;

import app.data.realm.VisitRealmInterface3;
import app.data.realm.p2;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import se.dravavia.utforarapp.tesrest.model.actiondata.gethistory.VisitStatusType;

/**
 * A visit to one or more persons, with the actions performed; started and stopped by the
 * performer.
 */
public class Visit extends RealmObject implements VisitRealmInterface3 {

    private boolean SoftDeleted;
    private Date StartDate;

    @PrimaryKey
    private String ID;

    private String Name;
    private Date EndDate;
    private boolean Done;
    private String ExceptionId;
    private boolean GroupedVisit;
    private boolean isPlanned;
    private boolean timeChanged;
    private String exceptionReason;
    private String department;
    private String startVerification;
    private String endVerification;
    private int status;
    private boolean approved;
    private boolean attested;
    private p2<Person> Persons;
    private p2<Action> Actions;
    private ScheduleVisit scheduleVisit;

    public Visit() {
    }

    public Visit(String id) {
        this.ID = id;
    }

    public Person getFirstPerson() {
        return realmGet$Persons() == null || realmGet$Persons().isEmpty() ? null : realmGet$Persons().get(0);
    }

    public boolean isVisitStarted() {
        return realmGet$StartDate() != null;
    }

    public boolean isVisitStopped() {
        return realmGet$EndDate() != null;
    }

    public void setSoftDeleted() {
        realmSet$SoftDeleted(true);
    }

    public VisitStatusType getStatus() {
        return VisitStatusType.values()[realmGet$status()];
    }

    public void setStatus(VisitStatusType status) {
        realmSet$status(status.ordinal());
    }

    public boolean isSoftDeleted() {
        return realmGet$SoftDeleted();
    }

    public Date getStartDate() {
        return realmGet$StartDate();
    }

    public void setStartDate(Date startDate) {
        realmSet$StartDate(startDate);
    }

    public String getID() {
        return realmGet$ID();
    }

    public void setID(String id) {
        realmSet$ID(id);
    }

    public String getName() {
        return realmGet$Name();
    }

    public void setName(String name) {
        realmSet$Name(name);
    }

    public Date getEndDate() {
        return realmGet$EndDate();
    }

    public void setEndDate(Date endDate) {
        realmSet$EndDate(endDate);
    }

    public boolean isDone() {
        return realmGet$Done();
    }

    public void setDone(boolean done) {
        realmSet$Done(done);
    }

    public String getExceptionId() {
        return realmGet$ExceptionId();
    }

    public void setExceptionId(String exceptionId) {
        realmSet$ExceptionId(exceptionId);
    }

    public boolean isGroupedVisit() {
        return realmGet$GroupedVisit();
    }

    public void setGroupedVisit(boolean groupedVisit) {
        realmSet$GroupedVisit(groupedVisit);
    }

    public boolean isPlanned() {
        return realmGet$isPlanned();
    }

    public void setIsPlanned(boolean isPlanned) {
        realmSet$isPlanned(isPlanned);
    }

    public boolean isTimeChanged() {
        return realmGet$timeChanged();
    }

    public void setTimeChanged(boolean timeChanged) {
        realmSet$timeChanged(timeChanged);
    }

    public String getExceptionReason() {
        return realmGet$exceptionReason();
    }

    public void setExceptionReason(String exceptionReason) {
        realmSet$exceptionReason(exceptionReason);
    }

    public String getDepartment() {
        return realmGet$department();
    }

    public void setDepartment(String department) {
        realmSet$department(department);
    }

    public String getStartVerification() {
        return realmGet$startVerification();
    }

    public void setStartVerification(String startVerification) {
        realmSet$startVerification(startVerification);
    }

    public String getEndVerification() {
        return realmGet$endVerification();
    }

    public void setEndVerification(String endVerification) {
        realmSet$endVerification(endVerification);
    }

    public boolean isApproved() {
        return realmGet$approved();
    }

    public void setApproved(boolean approved) {
        realmSet$approved(approved);
    }

    public boolean isAttested() {
        return realmGet$attested();
    }

    public void setAttested(boolean attested) {
        realmSet$attested(attested);
    }

    public p2<Person> getPersons() {
        return realmGet$Persons();
    }

    public void setPersons(p2<Person> persons) {
        realmSet$Persons(persons);
    }

    public RealmList<Action> getActions() {
        return realmGet$Actions();
    }

    public void setActions(RealmList<Action> actions) {
        realmSet$Actions(actions);
    }

    public ScheduleVisit getScheduleVisit() {
        return realmGet$scheduleVisit();
    }

    public void setScheduleVisit(ScheduleVisit scheduleVisit) {
        realmSet$scheduleVisit(scheduleVisit);
    }

    @Override
    public boolean realmGet$SoftDeleted() {
        return SoftDeleted;
    }

    @Override
    public void realmSet$SoftDeleted(boolean value) {
        this.SoftDeleted = value;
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
    public String realmGet$ID() {
        return ID;
    }

    @Override
    public void realmSet$ID(String value) {
        this.ID = value;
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
    public Date realmGet$EndDate() {
        return EndDate;
    }

    @Override
    public void realmSet$EndDate(Date value) {
        this.EndDate = value;
    }

    @Override
    public boolean realmGet$Done() {
        return Done;
    }

    @Override
    public void realmSet$Done(boolean value) {
        this.Done = value;
    }

    @Override
    public String realmGet$ExceptionId() {
        return ExceptionId;
    }

    @Override
    public void realmSet$ExceptionId(String value) {
        this.ExceptionId = value;
    }

    @Override
    public boolean realmGet$GroupedVisit() {
        return GroupedVisit;
    }

    @Override
    public void realmSet$GroupedVisit(boolean value) {
        this.GroupedVisit = value;
    }

    @Override
    public boolean realmGet$isPlanned() {
        return isPlanned;
    }

    @Override
    public void realmSet$isPlanned(boolean value) {
        this.isPlanned = value;
    }

    @Override
    public boolean realmGet$timeChanged() {
        return timeChanged;
    }

    @Override
    public void realmSet$timeChanged(boolean value) {
        this.timeChanged = value;
    }

    @Override
    public String realmGet$exceptionReason() {
        return exceptionReason;
    }

    @Override
    public void realmSet$exceptionReason(String value) {
        this.exceptionReason = value;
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
    public String realmGet$startVerification() {
        return startVerification;
    }

    @Override
    public void realmSet$startVerification(String value) {
        this.startVerification = value;
    }

    @Override
    public String realmGet$endVerification() {
        return endVerification;
    }

    @Override
    public void realmSet$endVerification(String value) {
        this.endVerification = value;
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
    public boolean realmGet$approved() {
        return approved;
    }

    @Override
    public void realmSet$approved(boolean value) {
        this.approved = value;
    }

    @Override
    public boolean realmGet$attested() {
        return attested;
    }

    @Override
    public void realmSet$attested(boolean value) {
        this.attested = value;
    }

    @Override
    public p2<Person> realmGet$Persons() {
        return Persons;
    }

    @Override
    public void realmSet$Persons(RealmList<Person> value) {
        this.Persons = ModelLists.of(value);
    }

    @Override
    public p2<Action> realmGet$Actions() {
        return Actions;
    }

    @Override
    public void realmSet$Actions(RealmList<Action> value) {
        this.Actions = ModelLists.of(value);
    }

    @Override
    public ScheduleVisit realmGet$scheduleVisit() {
        return scheduleVisit;
    }

    @Override
    public void realmSet$scheduleVisit(ScheduleVisit value) {
        this.scheduleVisit = value;
    }
}
