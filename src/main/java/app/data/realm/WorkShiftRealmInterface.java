/*
 * Declares getter and setter pairs for the start and stop dates that WorkShiftRealmProxy
 * implements.
 */
package app.data.realm;

import java.util.Date;

public interface WorkShiftRealmInterface {
    Date realmGet$startDate();
    void realmSet$startDate(Date value);

    Date realmGet$stopDate();
    void realmSet$stopDate(Date value);
}
