package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.assistance.StartAssistanceSentData;

public class StartAssistanceAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/lss/assistance/start";

    public StartAssistanceSentData startAssistanceSentData;

    public StartAssistanceAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setStartAssistancSentData(StartAssistanceSentData startAssistanceSentData) {
        this.startAssistanceSentData = startAssistanceSentData;
    }

    @Override
    public Object getBody() {
        return startAssistanceSentData;
    }
}
