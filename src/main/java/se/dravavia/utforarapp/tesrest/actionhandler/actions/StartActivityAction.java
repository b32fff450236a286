package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.activity.StartActivitySentData;

public class StartActivityAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/activities/start";

    public StartActivitySentData startActivitySentData;

    public StartActivityAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setStartActivitySentData(StartActivitySentData startActivitySentData) {
        this.startActivitySentData = startActivitySentData;
    }

    @Override
    public Object getBody() {
        return startActivitySentData;
    }
}
