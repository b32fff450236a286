package se.dravavia.utforarapp.data.realm;

import app.data.realm.WorkShiftFields;
import app.data.realm.p2;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import se.dravavia.utforarapp.data.models.LssShift;
import se.dravavia.utforarapp.data.models.ModelLists;
import se.dravavia.utforarapp.data.models.Person;

/**
 * An LSS work shift of a person, split into LssShift parts of different work types.
 */
public class LssWorkShift extends RealmObject implements WorkShiftFields {

    @PrimaryKey
    private String id;

    private Date start;
    private boolean done;
    private Date stop;
    private String startVerification;
    private String stopVerification;
    private String department;
    private boolean timeChanged;
    private Person person;
    private p2<LssShift> shifts;

    public LssWorkShift() {
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public Date getStart() {
        return realmGet$start();
    }

    public void setStart(Date start) {
        realmSet$start(start);
    }

    public boolean isDone() {
        return realmGet$done();
    }

    public void setDone(boolean done) {
        realmSet$done(done);
    }

    public Date getStop() {
        return realmGet$stop();
    }

    public void setStop(Date stop) {
        realmSet$stop(stop);
    }

    public String getStartVerification() {
        return realmGet$startVerification();
    }

    public void setStartVerification(String startVerification) {
        realmSet$startVerification(startVerification);
    }

    public String getStopVerification() {
        return realmGet$stopVerification();
    }

    public void setStopVerification(String stopVerification) {
        realmSet$stopVerification(stopVerification);
    }

    public String getDepartment() {
        return realmGet$department();
    }

    public void setDepartment(String department) {
        realmSet$department(department);
    }

    public boolean isTimeChanged() {
        return realmGet$timeChanged();
    }

    public void setTimeChanged(boolean timeChanged) {
        realmSet$timeChanged(timeChanged);
    }

    public Person getPerson() {
        return realmGet$person();
    }

    public void setPerson(Person person) {
        realmSet$person(person);
    }

    public p2<LssShift> getShifts() {
        return realmGet$shifts();
    }

    public void setShifts(p2<LssShift> shifts) {
        realmSet$shifts(shifts);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public Date realmGet$start() {
        return start;
    }

    @Override
    public void realmSet$start(Date value) {
        this.start = value;
    }

    @Override
    public boolean realmGet$done() {
        return done;
    }

    @Override
    public void realmSet$done(boolean value) {
        this.done = value;
    }

    @Override
    public Date realmGet$stop() {
        return stop;
    }

    @Override
    public void realmSet$stop(Date value) {
        this.stop = value;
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
    public String realmGet$stopVerification() {
        return stopVerification;
    }

    @Override
    public void realmSet$stopVerification(String value) {
        this.stopVerification = value;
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
    public boolean realmGet$timeChanged() {
        return timeChanged;
    }

    @Override
    public void realmSet$timeChanged(boolean value) {
        this.timeChanged = value;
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
    public p2<LssShift> realmGet$shifts() {
        return shifts;
    }

    @Override
    public void realmSet$shifts(RealmList<LssShift> value) {
        this.shifts = ModelLists.of(value);
    }
}
