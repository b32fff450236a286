package app.data.realm;

import java.util.Date;

import se.dravavia.utforarapp.data.models.Person;

/**
 * One realmGet$/realmSet$ pair for each persisted field of LockHistory.
 */
public interface LockHistoryRealmInterface {
    String realmGet$Id();
    void realmSet$Id(String value);

    String realmGet$lockDesc();
    void realmSet$lockDesc(String value);

    short realmGet$Event();
    void realmSet$Event(short value);

    short realmGet$Result();
    void realmSet$Result(short value);

    short realmGet$LockResultCode();
    void realmSet$LockResultCode(short value);

    int realmGet$LockActionFailCode();
    void realmSet$LockActionFailCode(int value);

    Date realmGet$Date();
    void realmSet$Date(Date value);

    String realmGet$location();
    void realmSet$location(String value);

    Person realmGet$person();
    void realmSet$person(Person value);
}
