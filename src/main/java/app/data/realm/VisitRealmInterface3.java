package app.data.realm;

import io.realm.RealmList;

import java.util.Date;

import se.dravavia.utforarapp.data.models.Action;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.data.models.ScheduleVisit;

/**
 * One realmGet$/realmSet$ pair for each persisted field of Visit.
 */
public interface VisitRealmInterface3 {
    boolean realmGet$SoftDeleted();
    void realmSet$SoftDeleted(boolean value);

    Date realmGet$StartDate();
    void realmSet$StartDate(Date value);

    String realmGet$ID();
    void realmSet$ID(String value);

    String realmGet$Name();
    void realmSet$Name(String value);

    Date realmGet$EndDate();
    void realmSet$EndDate(Date value);

    boolean realmGet$Done();
    void realmSet$Done(boolean value);

    String realmGet$ExceptionId();
    void realmSet$ExceptionId(String value);

    boolean realmGet$GroupedVisit();
    void realmSet$GroupedVisit(boolean value);

    boolean realmGet$isPlanned();
    void realmSet$isPlanned(boolean value);

    boolean realmGet$timeChanged();
    void realmSet$timeChanged(boolean value);

    String realmGet$exceptionReason();
    void realmSet$exceptionReason(String value);

    String realmGet$department();
    void realmSet$department(String value);

    String realmGet$startVerification();
    void realmSet$startVerification(String value);

    String realmGet$endVerification();
    void realmSet$endVerification(String value);

    int realmGet$status();
    void realmSet$status(int value);

    boolean realmGet$approved();
    void realmSet$approved(boolean value);

    boolean realmGet$attested();
    void realmSet$attested(boolean value);

    RealmList<Person> realmGet$Persons();
    void realmSet$Persons(RealmList<Person> value);

    RealmList<Action> realmGet$Actions();
    void realmSet$Actions(RealmList<Action> value);

    ScheduleVisit realmGet$scheduleVisit();
    void realmSet$scheduleVisit(ScheduleVisit value);
}
