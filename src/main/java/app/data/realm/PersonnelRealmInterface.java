package app.data.realm;

import java.util.Date;

/**
 * One realmGet$/realmSet$ pair for each persisted field of ColleagueInfo.
 */
public interface PersonnelRealmInterface {
    String realmGet$PersonnelCode();
    void realmSet$PersonnelCode(String value);

    String realmGet$Name();
    void realmSet$Name(String value);

    String realmGet$Phone();
    void realmSet$Phone(String value);

    String realmGet$Presence();
    void realmSet$Presence(String value);

    Date realmGet$PresenceTime();
    void realmSet$PresenceTime(Date value);

    int realmGet$State();
    void realmSet$State(int value);

    String realmGet$DepartmentUuid();
    void realmSet$DepartmentUuid(String value);

    String realmGet$DepartmentName();
    void realmSet$DepartmentName(String value);
}
