package se.dravavia.utforarapp.tesrest.model.generaldata;

import java.util.Date;

public class AlarmDto {
    public String alarmId;
    public String code;
    public Integer priority;
    public Integer revokeTimeout;
    public boolean voiceAlarm;
    public int currentStep;
    public Date time;
    public String typeDescription;
    public String color;
    public boolean requiresAction;
    public boolean requiresPresence;
    public boolean requiresReason;
    public String presenceVerification;
    public String ssn;
    public String personName;
    public String geoCoordinates;
    public String indoorPosition;
    public String indoorPositionName;
    public PersonDto personInfo;
    public String dm80Uuid;
}
