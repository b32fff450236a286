package se.dravavia.utforarapp.tesrest.model.actiondata.presence;

import java.util.Date;

public class StartPresenceSentData {
    public String personId;
    public String personnelId;
    public Date startDate;
    public String startVerificationType;
    public String alarmCode;
    public String guid;
    public String name;
    public String phoneNumber;
    public String personName;

    public StartPresenceSentData() {
    }

    public StartPresenceSentData(String personId, String personnelId, Date startDate, String startVerificationType, String alarmCode, String guid, String name, String phoneNumber, String personName) {
        this.personId = personId;
        this.personnelId = personnelId;
        this.startDate = startDate;
        this.startVerificationType = startVerificationType;
        this.alarmCode = alarmCode;
        this.guid = guid;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.personName = personName;
    }
}
