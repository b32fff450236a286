package se.dravavia.utforarapp.tesrest.model.generaldata;

import java.util.Date;

public class AlarmLogDto {
    public String alarmSerialNumber;
    public String alarmCode;
    public String careTaker;
    public boolean alarmHandled;
    public Date alarmReceivedTime;
    public String alarmRespondedName;
    public Date alarmRespondedTime;
    public String alarmType;
}
