/*
 * Declares the accessors of a persisted person record: four to-many RealmList links, seventeen
 * string fields and five boolean flags, each with a matching getter and setter under the realmGet$
 * and realmSet$ prefixes.
 */
package app.data.realm;

import io.realm.RealmList;

import se.dravavia.utforarapp.data.models.Department;
import se.dravavia.utforarapp.data.models.LssPlannedShift;
import se.dravavia.utforarapp.data.models.Relative;
import se.dravavia.utforarapp.data.models.ServiceId;

@SuppressWarnings("WeakerAccess")
public interface PersonRealmInterface {

    /**
     * To-many links to other model classes; LssSchedule is the list that the "persons" backlink in
     * LssPlannedShiftRealmProxy is computed from.
     */
    RealmList<ServiceId> realmGet$GrantedServices();
    RealmList<LssPlannedShift> realmGet$LssSchedule();
    RealmList<Relative>  realmGet$Relatives();
    RealmList<Department> realmGet$departments();


    /**
     * String-valued fields, read one per getter; ID through DoorCode have setters below in the
     * same order.
     */
    String realmGet$ID();
    String realmGet$RFID();
    String realmGet$RFIDSecond();
    String realmGet$Name();
    String realmGet$Address();
    String realmGet$ZipCode();
    String realmGet$City();
    String realmGet$SSN();
    String realmGet$PhoneNo();
    String realmGet$MobilePhone();
    String realmGet$CallbackNumber();
    String realmGet$RouteDescription();
    String realmGet$LastName();
    String realmGet$FirstName();
    String realmGet$AlarmCode();
    String realmGet$KeyInfo();
    String realmGet$DoorCode();

    /**
     * Primitive booleans, so these getters can't return null.
     */
    boolean realmGet$Inactive();
    boolean realmGet$HasCamera();
    boolean realmGet$ShowOnlyGrantedServices();
    boolean realmGet$HasNotes();
    boolean realmGet$HasRelay();
    
    /**
     * The list setters take a whole RealmList instead of adding single items.
     */
    void realmSet$GrantedServices(RealmList<ServiceId> grantedServices);
    void realmSet$LssSchedule(RealmList<LssPlannedShift> lssSchedule);
    void realmSet$Relatives(RealmList<Relative> relatives);
    void realmSet$departments(RealmList<Department> departments);

    /**
     * One setter per string getter above, in the same order.
     */
    void realmSet$ID(String id);
    void realmSet$RFID(String rfid);
    void realmSet$RFIDSecond(String rfidSecond);
    void realmSet$Name(String id);
    void realmSet$Address(String address);
    void realmSet$ZipCode(String zipcode);
    void realmSet$City(String city);
    void realmSet$SSN(String ssn);
    void realmSet$PhoneNo(String phone);
    void realmSet$MobilePhone(String mobile);
    void realmSet$CallbackNumber(String callbackNumber);
    void realmSet$RouteDescription(String routeDescription);
    void realmSet$LastName(String lastName);
    void realmSet$FirstName(String firstName);
    void realmSet$AlarmCode(String alarmCode);
    void realmSet$KeyInfo(String keyInfo);
    void realmSet$DoorCode(String doorCode);

    /**
     * One setter per boolean getter above.
     */
    void realmSet$Inactive(boolean inactive);
    void realmSet$HasCamera(boolean HasCamera);
    void realmSet$ShowOnlyGrantedServices(boolean showGranted);
    void realmSet$HasNotes(boolean hasNotes);
    void realmSet$HasRelay(boolean hasRelay);
}
