package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.updatevisit.UpdateVisitSentData;

public class UpdateVisitAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/visits/update";

    public UpdateVisitSentData updateVisitSentData;

    public UpdateVisitAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setUpdateVisitData(UpdateVisitSentData updateVisitSentData) {
        this.updateVisitSentData = updateVisitSentData;
    }

    @Override
    public Object getBody() {
        return updateVisitSentData;
    }
}
