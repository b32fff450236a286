package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.presence.PausePresenceSentData;

public class PausePresenceAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/presence/pause";

    public PausePresenceSentData pausePresenceSentData;

    public PausePresenceAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setPausePresenceSentData(PausePresenceSentData pausePresenceSentData) {
        this.pausePresenceSentData = pausePresenceSentData;
    }

    @Override
    public Object getBody() {
        return pausePresenceSentData;
    }
}
