package app.data.realm;

/**
 * One realmGet$/realmSet$ pair for each persisted field of ScheduledService.
 */
public interface ScheduledServiceRealmInterface {
    String realmGet$ID();
    void realmSet$ID(String value);

    String realmGet$Type();
    void realmSet$Type(String value);

    String realmGet$SubType();
    void realmSet$SubType(String value);

    String realmGet$ServiceID();
    void realmSet$ServiceID(String value);

    String realmGet$ServiceName();
    void realmSet$ServiceName(String value);

    boolean realmGet$AutoJournal();
    void realmSet$AutoJournal(boolean value);

    int realmGet$ItemCount();
    void realmSet$ItemCount(int value);
}
