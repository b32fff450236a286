package se.dravavia.utforarapp.tesrest.model.actiondata.approve;

import java.util.Date;
import java.util.List;

public class ApproveVisitSentData {
    public String personnelId;
    public Date date;
    public List<String> visitIds;

    public ApproveVisitSentData() {
    }

    public ApproveVisitSentData(String personnelId, Date date, List<String> visitIds) {
        this.personnelId = personnelId;
        this.date = date;
        this.visitIds = visitIds;
    }
}
