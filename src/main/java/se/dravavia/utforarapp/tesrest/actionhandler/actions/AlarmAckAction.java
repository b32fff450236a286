package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.alarm.AlarmStatusSentData;

public class AlarmAckAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/alarms/ack";

    public String alarmId;
    public AlarmStatusSentData data;
    public String dm80Uuid;

    public AlarmAckAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setAlarmAckData(String alarmId, AlarmStatusSentData data, String dm80Uuid) {
        this.alarmId = alarmId;
        this.data = data;
        this.dm80Uuid = dm80Uuid;
    }

    @Override
    public String getDm80Uuid() {
        return dm80Uuid;
    }
}
