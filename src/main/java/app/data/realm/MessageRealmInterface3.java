package app.data.realm;

import java.util.Date;

/**
 * One realmGet$/realmSet$ pair for each persisted field of ChatMessage.
 */
public interface MessageRealmInterface3 {
    int realmGet$Id();
    void realmSet$Id(int value);

    int realmGet$SequenceNumber();
    void realmSet$SequenceNumber(int value);

    String realmGet$FromPersonnelId();
    void realmSet$FromPersonnelId(String value);

    String realmGet$ToPersonnelId();
    void realmSet$ToPersonnelId(String value);

    Date realmGet$Time();
    void realmSet$Time(Date value);

    String realmGet$MessageBody();
    void realmSet$MessageBody(String value);

    boolean realmGet$Seen();
    void realmSet$Seen(boolean value);
}
