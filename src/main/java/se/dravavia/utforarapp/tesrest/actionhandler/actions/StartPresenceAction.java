package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.presence.StartPresenceSentData;

public class StartPresenceAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/presence/start";

    public StartPresenceSentData startPresenceSentData;

    public StartPresenceAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setStartPresenceSentData(StartPresenceSentData startPresenceSentData) {
        this.startPresenceSentData = startPresenceSentData;
    }

    @Override
    public Object getBody() {
        return startPresenceSentData;
    }
}
