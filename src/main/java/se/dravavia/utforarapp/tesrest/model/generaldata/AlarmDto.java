package se.dravavia.utforarapp.tesrest.model.generaldata;

import java.util.Date;

import se.dravavia.android.network.dtos.AlarmStatus;

public class AlarmDto {
    public String alarmId;
    public String code;
    public String color;
    public String typeDescription;
    public int currentStep;
    public Integer priority;
    public Integer revokeTimeout;
    public boolean voiceAlarm;
    public Date timeReceived;
    public String responsePerson;
    public boolean requiresAction;
    public boolean requiresPresence;
    public boolean requiresReason;
    public AlarmStatus status;
    public String geoCoordinates;
    public String indoorPositionName;
    public PersonDto personInfo;
    public String dm80Uuid;
}
