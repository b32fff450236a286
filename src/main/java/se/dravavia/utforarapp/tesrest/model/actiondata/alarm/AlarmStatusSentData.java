package se.dravavia.utforarapp.tesrest.model.actiondata.alarm;

import java.util.Date;

public class AlarmStatusSentData {
    public String personnelId;
    public String phoneNumber;
    public Date date;
    public String name;

    public AlarmStatusSentData() {
    }

    public AlarmStatusSentData(String personnelId, String phoneNumber, Date date, String name) {
        this.personnelId = personnelId;
        this.phoneNumber = phoneNumber;
        this.date = date;
        this.name = name;
    }
}
