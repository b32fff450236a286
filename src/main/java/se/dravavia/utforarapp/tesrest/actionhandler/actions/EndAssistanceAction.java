package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.assistance.EndAssistanceSentData;

public class EndAssistanceAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/lss/assistance/end";

    public EndAssistanceSentData endAssistanceSentData;

    public EndAssistanceAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setEndAssistanceSentData(EndAssistanceSentData endAssistanceSentData) {
        this.endAssistanceSentData = endAssistanceSentData;
    }

    @Override
    public Object getBody() {
        return endAssistanceSentData;
    }
}
