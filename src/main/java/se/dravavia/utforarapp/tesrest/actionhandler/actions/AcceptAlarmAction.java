package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.alarm.AcceptAlarmReceivedData;
import se.dravavia.utforarapp.tesrest.model.actiondata.alarm.AlarmStatusSentData;

public class AcceptAlarmAction extends BaseAction<AcceptAlarmReceivedData> {
    public static final String PATH = "/api/alarms/accept";

    public String alarmId;
    public AlarmStatusSentData data;
    public String dm80Uuid;
    public boolean pncMode;

    public AcceptAlarmAction() {
        super(POST, PATH, AcceptAlarmReceivedData.class);
    }

    public void setAcceptAlarmData(String alarmId, AlarmStatusSentData data, String dm80Uuid, boolean pncMode) {
        this.alarmId = alarmId;
        this.data = data;
        this.dm80Uuid = dm80Uuid;
        this.pncMode = pncMode;
    }

    @Override
    public String getDm80Uuid() {
        return dm80Uuid;
    }
}
