package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.approve.ApproveVisitSentData;
import se.dravavia.utforarapp.tesrest.model.actiondata.approve.ApproveVisitsReceivedData;

public class ApproveVisitsAction extends BaseAction<ApproveVisitsReceivedData> {
    public static final String PATH = "/api/visits/approve";

    public ApproveVisitSentData approveVisitSentData;

    public ApproveVisitsAction() {
        super(POST, PATH, ApproveVisitsReceivedData.class);
    }

    public void setApproveVisitSentData(ApproveVisitSentData approveVisitSentData) {
        this.approveVisitSentData = approveVisitSentData;
    }

    @Override
    public Object getBody() {
        return approveVisitSentData;
    }
}
