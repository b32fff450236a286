package se.dravavia.utforarapp.data.models;

import app.data.realm.PersonRealmInterface;
import app.data.realm.p2;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * A person the care staff visits, with the departments, locks, relatives and granted services.
 */
public class Person extends RealmObject implements PersonRealmInterface {

    @PrimaryKey
    private String ID;

    private String SSN;
    private String AlarmCode;
    private String Name;
    private String FirstName;
    private String LastName;
    private String PhoneNo;
    private String MobilePhone;
    private String CallbackNumber;
    private String Address;

    @Required
    private String ZipCode;

    @Required
    private String City;

    private String DoorCode;
    private String KeyInfo;
    private String RouteDescription;
    private String RFID;
    private boolean HasNotes;
    private boolean HasRelay;
    private boolean Inactive;
    private boolean ShowOnlyGrantedServices;
    private boolean HasCamera;
    private String RFIDSecond;
    private p2<Department> departments;
    private p2<Relative> Relatives;
    private p2<ServiceId> GrantedServices;
    private p2<LssPlannedShift> LssSchedule;

    @LinkingObjects("persons")
    private RealmResults<LockInfo> Locks;

    @LinkingObjects("Person")
    private RealmResults<HealthInformationKeyWord> HealthInformation;

    public Person() {
    }

    /**
     * The locks that list this person, as a list of their own. A person that is not stored has none
     * and gives null.
     */
    public RealmList<LockInfo> getLocks() {
        return ModelLists.of(Locks);
    }

    public boolean getShowOnlyGrantedServices() {
        return realmGet$ShowOnlyGrantedServices();
    }

    public String getID() {
        return realmGet$ID();
    }

    public void setID(String id) {
        realmSet$ID(id);
    }

    public String getSSN() {
        return realmGet$SSN();
    }

    public void setSSN(String ssn) {
        realmSet$SSN(ssn);
    }

    public String getAlarmCode() {
        return realmGet$AlarmCode();
    }

    public void setAlarmCode(String alarmCode) {
        realmSet$AlarmCode(alarmCode);
    }

    public String getName() {
        return realmGet$Name();
    }

    public void setName(String name) {
        realmSet$Name(name);
    }

    public String getFirstName() {
        return realmGet$FirstName();
    }

    public void setFirstName(String firstName) {
        realmSet$FirstName(firstName);
    }

    public String getLastName() {
        return realmGet$LastName();
    }

    public void setLastName(String lastName) {
        realmSet$LastName(lastName);
    }

    public String getPhoneNo() {
        return realmGet$PhoneNo();
    }

    public void setPhoneNo(String phoneNo) {
        realmSet$PhoneNo(phoneNo);
    }

    public String getMobilePhone() {
        return realmGet$MobilePhone();
    }

    public void setMobilePhone(String mobilePhone) {
        realmSet$MobilePhone(mobilePhone);
    }

    public String getCallbackNumber() {
        return realmGet$CallbackNumber();
    }

    public void setCallbackNumber(String callbackNumber) {
        realmSet$CallbackNumber(callbackNumber);
    }

    public String getAddress() {
        return realmGet$Address();
    }

    public void setAddress(String address) {
        realmSet$Address(address);
    }

    public String getZipCode() {
        return realmGet$ZipCode();
    }

    public void setZipCode(String zipCode) {
        realmSet$ZipCode(zipCode);
    }

    public String getCity() {
        return realmGet$City();
    }

    public void setCity(String city) {
        realmSet$City(city);
    }

    public String getDoorCode() {
        return realmGet$DoorCode();
    }

    public void setDoorCode(String doorCode) {
        realmSet$DoorCode(doorCode);
    }

    public String getKeyInfo() {
        return realmGet$KeyInfo();
    }

    public void setKeyInfo(String keyInfo) {
        realmSet$KeyInfo(keyInfo);
    }

    public String getRouteDescription() {
        return realmGet$RouteDescription();
    }

    public void setRouteDescription(String routeDescription) {
        realmSet$RouteDescription(routeDescription);
    }

    public String getRFID() {
        return realmGet$RFID();
    }

    public void setRFID(String rfid) {
        realmSet$RFID(rfid);
    }

    public boolean isHasNotes() {
        return realmGet$HasNotes();
    }

    public void setHasNotes(boolean hasNotes) {
        realmSet$HasNotes(hasNotes);
    }

    public boolean isHasRelay() {
        return realmGet$HasRelay();
    }

    public void setHasRelay(boolean hasRelay) {
        realmSet$HasRelay(hasRelay);
    }

    public boolean isInactive() {
        return realmGet$Inactive();
    }

    public void setInactive(boolean inactive) {
        realmSet$Inactive(inactive);
    }

    public boolean isShowOnlyGrantedServices() {
        return realmGet$ShowOnlyGrantedServices();
    }

    public void setShowOnlyGrantedServices(boolean showOnlyGrantedServices) {
        realmSet$ShowOnlyGrantedServices(showOnlyGrantedServices);
    }

    public boolean isHasCamera() {
        return realmGet$HasCamera();
    }

    public void setHasCamera(boolean hasCamera) {
        realmSet$HasCamera(hasCamera);
    }

    public String getRFIDSecond() {
        return realmGet$RFIDSecond();
    }

    public void setRFIDSecond(String rfidSecond) {
        realmSet$RFIDSecond(rfidSecond);
    }

    public p2<Department> getDepartments() {
        return realmGet$departments();
    }

    public void setDepartments(p2<Department> departments) {
        realmSet$departments(departments);
    }

    public RealmList<Relative> getRelatives() {
        return realmGet$Relatives();
    }

    public void setRelatives(RealmList<Relative> relatives) {
        realmSet$Relatives(relatives);
    }

    public RealmList<ServiceId> getGrantedServices() {
        return realmGet$GrantedServices();
    }

    public void setGrantedServices(RealmList<ServiceId> grantedServices) {
        realmSet$GrantedServices(grantedServices);
    }

    public p2<LssPlannedShift> getLssSchedule() {
        return realmGet$LssSchedule();
    }

    public void setLssSchedule(p2<LssPlannedShift> lssSchedule) {
        realmSet$LssSchedule(lssSchedule);
    }

    public RealmResults<HealthInformationKeyWord> getHealthInformation() {
        return HealthInformation;
    }

    @Override
    public String realmGet$ID() {
        return ID;
    }

    @Override
    public void realmSet$ID(String value) {
        this.ID = value;
    }

    @Override
    public String realmGet$SSN() {
        return SSN;
    }

    @Override
    public void realmSet$SSN(String value) {
        this.SSN = value;
    }

    @Override
    public String realmGet$AlarmCode() {
        return AlarmCode;
    }

    @Override
    public void realmSet$AlarmCode(String value) {
        this.AlarmCode = value;
    }

    @Override
    public String realmGet$Name() {
        return Name;
    }

    @Override
    public void realmSet$Name(String value) {
        this.Name = value;
    }

    @Override
    public String realmGet$FirstName() {
        return FirstName;
    }

    @Override
    public void realmSet$FirstName(String value) {
        this.FirstName = value;
    }

    @Override
    public String realmGet$LastName() {
        return LastName;
    }

    @Override
    public void realmSet$LastName(String value) {
        this.LastName = value;
    }

    @Override
    public String realmGet$PhoneNo() {
        return PhoneNo;
    }

    @Override
    public void realmSet$PhoneNo(String value) {
        this.PhoneNo = value;
    }

    @Override
    public String realmGet$MobilePhone() {
        return MobilePhone;
    }

    @Override
    public void realmSet$MobilePhone(String value) {
        this.MobilePhone = value;
    }

    @Override
    public String realmGet$CallbackNumber() {
        return CallbackNumber;
    }

    @Override
    public void realmSet$CallbackNumber(String value) {
        this.CallbackNumber = value;
    }

    @Override
    public String realmGet$Address() {
        return Address;
    }

    @Override
    public void realmSet$Address(String value) {
        this.Address = value;
    }

    @Override
    public String realmGet$ZipCode() {
        return ZipCode;
    }

    @Override
    public void realmSet$ZipCode(String value) {
        this.ZipCode = value;
    }

    @Override
    public String realmGet$City() {
        return City;
    }

    @Override
    public void realmSet$City(String value) {
        this.City = value;
    }

    @Override
    public String realmGet$DoorCode() {
        return DoorCode;
    }

    @Override
    public void realmSet$DoorCode(String value) {
        this.DoorCode = value;
    }

    @Override
    public String realmGet$KeyInfo() {
        return KeyInfo;
    }

    @Override
    public void realmSet$KeyInfo(String value) {
        this.KeyInfo = value;
    }

    @Override
    public String realmGet$RouteDescription() {
        return RouteDescription;
    }

    @Override
    public void realmSet$RouteDescription(String value) {
        this.RouteDescription = value;
    }

    @Override
    public String realmGet$RFID() {
        return RFID;
    }

    @Override
    public void realmSet$RFID(String value) {
        this.RFID = value;
    }

    @Override
    public boolean realmGet$HasNotes() {
        return HasNotes;
    }

    @Override
    public void realmSet$HasNotes(boolean value) {
        this.HasNotes = value;
    }

    @Override
    public boolean realmGet$HasRelay() {
        return HasRelay;
    }

    @Override
    public void realmSet$HasRelay(boolean value) {
        this.HasRelay = value;
    }

    @Override
    public boolean realmGet$Inactive() {
        return Inactive;
    }

    @Override
    public void realmSet$Inactive(boolean value) {
        this.Inactive = value;
    }

    @Override
    public boolean realmGet$ShowOnlyGrantedServices() {
        return ShowOnlyGrantedServices;
    }

    @Override
    public void realmSet$ShowOnlyGrantedServices(boolean value) {
        this.ShowOnlyGrantedServices = value;
    }

    @Override
    public boolean realmGet$HasCamera() {
        return HasCamera;
    }

    @Override
    public void realmSet$HasCamera(boolean value) {
        this.HasCamera = value;
    }

    @Override
    public String realmGet$RFIDSecond() {
        return RFIDSecond;
    }

    @Override
    public void realmSet$RFIDSecond(String value) {
        this.RFIDSecond = value;
    }

    @Override
    public p2<Department> realmGet$departments() {
        return departments;
    }

    @Override
    public void realmSet$departments(RealmList<Department> value) {
        this.departments = ModelLists.of(value);
    }

    @Override
    public p2<Relative> realmGet$Relatives() {
        return Relatives;
    }

    @Override
    public void realmSet$Relatives(RealmList<Relative> value) {
        this.Relatives = ModelLists.of(value);
    }

    @Override
    public p2<ServiceId> realmGet$GrantedServices() {
        return GrantedServices;
    }

    @Override
    public void realmSet$GrantedServices(RealmList<ServiceId> value) {
        this.GrantedServices = ModelLists.of(value);
    }

    @Override
    public p2<LssPlannedShift> realmGet$LssSchedule() {
        return LssSchedule;
    }

    @Override
    public void realmSet$LssSchedule(RealmList<LssPlannedShift> value) {
        this.LssSchedule = ModelLists.of(value);
    }
}
