package se.dravavia.utforarapp.tesrest.model.actiondata.activity;

import java.util.Date;

public class StartActivitySentData {
    public String personnelId;
    public String activityType;
    public String id;
    public Date startDate;

    public StartActivitySentData() {
    }

    public StartActivitySentData(String personnelId, String activityType, String id, Date startDate) {
        this.personnelId = personnelId;
        this.activityType = activityType;
        this.id = id;
        this.startDate = startDate;
    }
}
