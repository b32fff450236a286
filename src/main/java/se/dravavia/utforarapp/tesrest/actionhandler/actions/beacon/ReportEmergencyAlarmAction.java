package se.dravavia.utforarapp.tesrest.actionhandler.actions.beacon;

import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.generaldata.beacon.PersonalAlarmWithBeaconDto;

public class ReportEmergencyAlarmAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/beacon/emergency";

    public PersonalAlarmWithBeaconDto emergency;

    public ReportEmergencyAlarmAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setEmergency(PersonalAlarmWithBeaconDto emergency) {
        this.emergency = emergency;
    }

    @Override
    public Object getBody() {
        return emergency;
    }
}
