/*
 * Declares Realm-style getter and setter pairs for four visit fields: ID, Personnel and VisitName
 * as strings, and DateTime as a Date.
 */
package app.data.realm;

import java.util.Date;

public interface VisitRealmInterface2 {
    String realmGet$ID();
    String realmGet$Personnel();
    String realmGet$VisitName();
    Date realmGet$DateTime();


    void realmSet$ID(String value);
    void realmSet$Personnel(String value);
    void realmSet$VisitName(String value);
    void realmSet$DateTime(Date value);

}
