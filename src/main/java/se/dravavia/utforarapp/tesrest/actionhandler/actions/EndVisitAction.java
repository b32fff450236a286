package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.visit.EndVisitSentData;

public class EndVisitAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/visits/end";

    public EndVisitSentData endVisitSentData;

    public EndVisitAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setEndVisitSentData(EndVisitSentData endVisitSentData) {
        this.endVisitSentData = endVisitSentData;
    }

    @Override
    public Object getBody() {
        return endVisitSentData;
    }
}
