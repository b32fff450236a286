package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.alarm.AlarmStatusSentData;

/**
 * Hands an alarm on to the colleagues: the sender, the time the user chose it and the reason.
 */
public class ForwardAlarmAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/alarms/forward";

    public String alarmId;
    public AlarmStatusSentData data;
    public String timestamp;
    public String reason;
    public String dm80Uuid;

    public ForwardAlarmAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setForwardAlarmData(String alarmId, AlarmStatusSentData data, String timestamp, String reason, String dm80Uuid) {
        this.alarmId = alarmId;
        this.data = data;
        this.timestamp = timestamp;
        this.reason = reason;
        this.dm80Uuid = dm80Uuid;
    }

    @Override
    public String getDm80Uuid() {
        return dm80Uuid;
    }
}
