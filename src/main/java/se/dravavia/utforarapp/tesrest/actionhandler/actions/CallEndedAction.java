package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.alarm.AlarmStatusSentData;

/**
 * Tells the server that the call back to the alarming person has ended.
 */
public class CallEndedAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/alarms/callended";

    public String alarmId;
    public AlarmStatusSentData data;
    public String dm80Uuid;

    public CallEndedAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setCallEndedData(String alarmId, AlarmStatusSentData data, String dm80Uuid) {
        this.alarmId = alarmId;
        this.data = data;
        this.dm80Uuid = dm80Uuid;
    }

    @Override
    public String getDm80Uuid() {
        return dm80Uuid;
    }
}
