/*
 * Declares realm-style accessor pairs for an activity record: id, name, activity type, department,
 * start and stop dates, and a linked PersonnelActivity. Each realmGet$ method has a realmSet$
 * partner of the same type, so implementers supply both sides.
 */
package app.data.realm;

import java.util.Date;

import se.dravavia.utforarapp.data.models.PersonnelActivity;

public interface ActivityFields {

    public String realmGet$ActivityType();

    public String realmGet$Id();

    public String realmGet$Name();

    public Date realmGet$StartDate();

    public Date realmGet$StopDate();

    public String realmGet$department();

    public PersonnelActivity realmGet$personnelActivity();

    public void realmSet$ActivityType(String ActivityType);

    public void realmSet$Id(String Id);

    public void realmSet$Name(String Name);

    public void realmSet$StartDate(Date StartDate);

    public void realmSet$StopDate(Date StopDate);

    public void realmSet$department(String department);

    public void realmSet$personnelActivity(PersonnelActivity personnelActivity);
}
