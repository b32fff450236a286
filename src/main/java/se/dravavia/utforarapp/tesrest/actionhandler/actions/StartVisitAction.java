package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.visit.StartVisitSentData;

public class StartVisitAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/visits/start";

    public StartVisitSentData startVisitSentData;

    public StartVisitAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setStartVisitSentData(StartVisitSentData startVisitSentData) {
        this.startVisitSentData = startVisitSentData;
    }

    @Override
    public Object getBody() {
        return startVisitSentData;
    }
}
