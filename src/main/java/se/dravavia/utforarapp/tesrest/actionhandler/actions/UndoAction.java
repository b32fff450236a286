package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.visit.StartVisitSentData;

public class UndoAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/visits/undo";

    public StartVisitSentData visit;

    public UndoAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setVisit(StartVisitSentData visit) {
        this.visit = visit;
    }

    @Override
    public Object getBody() {
        return visit;
    }
}
