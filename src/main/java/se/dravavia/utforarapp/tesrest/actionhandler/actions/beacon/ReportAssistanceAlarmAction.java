package se.dravavia.utforarapp.tesrest.actionhandler.actions.beacon;

import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.generaldata.AssistanceAlarmWithBeaconDto;

public class ReportAssistanceAlarmAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/beacon/assistance";

    public AssistanceAlarmWithBeaconDto assistance;

    public ReportAssistanceAlarmAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setAssistance(AssistanceAlarmWithBeaconDto assistance) {
        this.assistance = assistance;
    }

    @Override
    public Object getBody() {
        return assistance;
    }
}
