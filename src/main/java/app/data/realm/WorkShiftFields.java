/*
 * Declares a getter and a setter for each of the ten persisted shift fields, matching the columns
 * LssWorkShiftProxy defines. The proxy implements them by reading and writing its table row,
 * storing person as a single Person link and shifts as a list of LssShift links.
 */
package app.data.realm;

import io.realm.RealmList;

import java.util.Date;

import se.dravavia.utforarapp.data.models.LssShift;
import se.dravavia.utforarapp.data.models.Person;

public interface WorkShiftFields {

    public String realmGet$department();

    public boolean realmGet$done();

    public String realmGet$id();

    public Person realmGet$person();

    public RealmList<LssShift> realmGet$shifts();

    public Date realmGet$start();

    public String realmGet$startVerification();

    public Date realmGet$stop();

    public String realmGet$stopVerification();

    public boolean realmGet$timeChanged();

    public void realmSet$department(String department);

    public void realmSet$done(boolean done);

    /**
     * LssWorkShiftProxy ignores this call while the object is under construction and throws
     * afterwards, since id is the primary key.
     */
    public void realmSet$id(String id);

    public void realmSet$person(Person person);

    public void realmSet$shifts(RealmList<LssShift> shifts);

    public void realmSet$start(Date start);

    public void realmSet$startVerification(String startVerification);

    public void realmSet$stop(Date stop);

    public void realmSet$stopVerification(String stopVerification);

    public void realmSet$timeChanged(boolean timeChanged);
}
