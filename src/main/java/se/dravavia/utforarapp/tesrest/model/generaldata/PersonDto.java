package se.dravavia.utforarapp.tesrest.model.generaldata;

import java.util.List;

public class PersonDto {
    public String id;
    public String ssn;
    public String firstName;
    public String lastName;
    public List<String> alarmCodes;
    public String phoneNo;
    public String mobilePhone;
    public String callbackNumber;
    public String address;
    public String zipCode;
    public String city;
    public String doorCode;
    public String keyInfo;
    public String routeDescription;
    public String rfid;
    public String rfid2;
    public boolean hasNotes;
    public boolean hasRelay;
    public boolean isInactive;
    public boolean hasCamera;
    public boolean showAllServices;
    public List<RelativeDto> relatives;
    public List<String> grantedServices;
    public List<ShiftTypeDto> lssSchedule;
    public List<HealtInformationKeyWordDto> healthInformation;
    public List<LockDto> locks;
}
