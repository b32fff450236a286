/*
 * Declares getter and setter pairs for an alarm record's stored fields: string identifiers and
 * codes, verification, presence and reason texts, three java.util.Date times, and an int presence
 * state. PresenceState is the only primitive pair, so its getter alone can never return null.
 */
package app.data.realm;

import java.util.Date;

public interface AlarmRealmInterface {
    String realmGet$mGuid();

    void realmSet$mGuid(final String value);

    String realmGet$AlarmCode();

    void realmSet$AlarmCode(final String value);

    String realmGet$personSsn();

    void realmSet$personSsn(final String value);

    Date realmGet$StartPresenceTime();

    void realmSet$StartPresenceTime(final Date value);

    Date realmGet$StopPresenceTime();

    void realmSet$StopPresenceTime(final Date value);

    String realmGet$StartVerification();

    void realmSet$StartVerification(final String value);

    String realmGet$StopVerfication();

    void realmSet$StopVerfication(final String value);

    String realmGet$Presence();

    void realmSet$Presence(final String value);

    Date realmGet$PresenceTime();

    void realmSet$PresenceTime(final Date value);

    String realmGet$Reason();

    void realmSet$Reason(final String value);

    String realmGet$TagId();

    void realmSet$TagId(final String value);

    int realmGet$PresenceState();

    void realmSet$PresenceState(final int value);

    String realmGet$PersonId();

    void realmSet$PersonId(final String value);
}
