package se.dravavia.utforarapp.tesrest.model.actiondata.approve;

import java.util.List;

public class ApproveVisitsReceivedData {
    public List<ApproveVisitVisitsReceivedData> visits;
}
