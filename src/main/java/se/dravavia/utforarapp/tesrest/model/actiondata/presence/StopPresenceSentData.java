package se.dravavia.utforarapp.tesrest.model.actiondata.presence;

import java.util.Date;

public class StopPresenceSentData {
    public String personId;
    public String personnelId;
    public Date startDate;
    public String startVerificationType;
    public String alarmCode;
    public String guid;
    public String name;
    public String phoneNumber;
    public String personName;
    public Date endDate;
    public String stopVerificationType;
    public String reason;

    public StopPresenceSentData() {
    }

    public StopPresenceSentData(String personId, String personnelId, Date startDate, String startVerificationType, String alarmCode, String guid, String name, String phoneNumber, String personName, Date endDate, String stopVerificationType, String reason) {
        this.personId = personId;
        this.personnelId = personnelId;
        this.startDate = startDate;
        this.startVerificationType = startVerificationType;
        this.alarmCode = alarmCode;
        this.guid = guid;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.personName = personName;
        this.endDate = endDate;
        this.stopVerificationType = stopVerificationType;
        this.reason = reason;
    }
}
