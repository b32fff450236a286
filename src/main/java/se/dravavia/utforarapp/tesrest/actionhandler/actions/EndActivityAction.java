package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.activity.EndActivitySentData;

public class EndActivityAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/activities/end";

    public EndActivitySentData endActivitySentData;

    public EndActivityAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setEndActivitySentData(EndActivitySentData endActivitySentData) {
        this.endActivitySentData = endActivitySentData;
    }

    @Override
    public Object getBody() {
        return endActivitySentData;
    }
}
