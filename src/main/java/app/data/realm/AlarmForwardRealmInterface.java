/*
 * Declares getter and setter pairs for the string fields AlarmId and ColleagueId.
 */
package app.data.realm;

public interface AlarmForwardRealmInterface {
    String realmGet$AlarmId();

    void realmSet$AlarmId(final String value);

    String realmGet$ColleagueId();

    void realmSet$ColleagueId(final String value);
}
