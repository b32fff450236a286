package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.visit.NonFinishedVisitSentData;

public class RejectVisitAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/visits/reject";

    public NonFinishedVisitSentData nonFinishedVisitSentData;

    public RejectVisitAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setNonFinishedVisitSentData(NonFinishedVisitSentData nonFinishedVisitSentData) {
        this.nonFinishedVisitSentData = nonFinishedVisitSentData;
    }

    @Override
    public Object getBody() {
        return nonFinishedVisitSentData;
    }
}
