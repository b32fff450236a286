package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.alarm.AlarmStatusSentData;

/**
 * Ends a handled alarm: how it was acknowledged, and the reason chosen.
 */
public class EndAlarmAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/alarms/end";

    public String alarmId;
    public AlarmStatusSentData data;
    public String acknowledgeMethod;
    public String reasonId;
    public String dm80Uuid;

    public EndAlarmAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setEndAlarmData(String alarmId, AlarmStatusSentData data, String acknowledgeMethod, String reasonId, String dm80Uuid) {
        this.alarmId = alarmId;
        this.data = data;
        this.acknowledgeMethod = acknowledgeMethod;
        this.reasonId = reasonId;
        this.dm80Uuid = dm80Uuid;
    }

    @Override
    public String getDm80Uuid() {
        return dm80Uuid;
    }
}
