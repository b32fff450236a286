/*
 * Declares matching get and set methods for 14 visit properties. These cover plain values
 * (strings, ints, a boolean and a date), three single related objects (CoWorkerInfo, Person and
 * NextPlannedVisitInfo) and one RealmList of ScheduledService. Code can read and write a visit
 * through these methods without depending on the class that implements them.
 */
package app.data.realm;

import io.realm.RealmList;

import java.util.Date;

import se.dravavia.utforarapp.data.models.CoWorkerInfo;
import se.dravavia.utforarapp.data.models.NextPlannedVisitInfo;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.data.models.ScheduledService;

public interface VisitRealm {
    String realmGet$VisitID();

    void realmSet$VisitID(String str);

    CoWorkerInfo realmGet$CoWorker();

    void realmSet$CoWorker(CoWorkerInfo coWorkerInfo);

    int realmGet$Duration();

    void realmSet$Duration(int duration);

    String realmGet$Note();

    void realmSet$Note(String str);

    String realmGet$Description();

    void realmSet$Description(String str);

    String realmGet$TravelMode();

    void realmSet$TravelMode(String str);

    Person realmGet$person();

    void realmSet$person(Person person);

    Date realmGet$StartDateTime();

    void realmSet$StartDateTime(Date date);

    String realmGet$departmentId();

    void realmSet$departmentId(String str);

    String realmGet$VisitName();

    void realmSet$VisitName(String str);

    NextPlannedVisitInfo realmGet$NextPlannedVisit();

    void realmSet$NextPlannedVisit(NextPlannedVisitInfo nextPlannedVisitInfo);

    /**
     * The list type is RealmList rather than java.util.List, so anyone implementing or calling
     * these two methods depends on the Realm library.
     */
    RealmList<ScheduledService> realmGet$scheduledServiceList();

    void realmSet$scheduledServiceList(RealmList<ScheduledService> realmList);

    boolean realmGet$inactive();

    void realmSet$inactive(boolean inactive);

    int realmGet$status();

    void realmSet$status(int status);
}
