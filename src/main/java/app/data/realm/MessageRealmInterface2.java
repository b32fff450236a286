/*
 * Declares a getter and setter pair for each of five fields: Text, Time, Personnel, PrimaryKey and
 * personId.
 */
package app.data.realm;

import java.util.Date;

public interface MessageRealmInterface2 {
    String realmGet$Text();

    void realmSet$Text(String text);

    Date realmGet$Time();

    void realmSet$Time(Date date);

    String realmGet$Personnel();

    void realmSet$Personnel(String str);

    String realmGet$PrimaryKey();

    void realmSet$PrimaryKey(String str);

    String realmGet$personId();

    void realmSet$personId(String str);
}
