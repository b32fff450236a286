package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.presence.StopPresenceSentData;

public class StopPresenceAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/presence/stop";

    public StopPresenceSentData stopPresenceSentData;

    public StopPresenceAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setStopPresenceSentData(StopPresenceSentData stopPresenceSentData) {
        this.stopPresenceSentData = stopPresenceSentData;
    }

    @Override
    public Object getBody() {
        return stopPresenceSentData;
    }
}
