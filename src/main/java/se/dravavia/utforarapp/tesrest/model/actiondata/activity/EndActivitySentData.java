package se.dravavia.utforarapp.tesrest.model.actiondata.activity;

import java.util.Date;

public class EndActivitySentData {
    public String personnelId;
    public String activityType;
    public String id;
    public Date startDate;
    public Date stopDate;

    public EndActivitySentData() {
    }

    public EndActivitySentData(String personnelId, String activityType, String id, Date startDate, Date stopDate) {
        this.personnelId = personnelId;
        this.activityType = activityType;
        this.id = id;
        this.startDate = startDate;
        this.stopDate = stopDate;
    }
}
