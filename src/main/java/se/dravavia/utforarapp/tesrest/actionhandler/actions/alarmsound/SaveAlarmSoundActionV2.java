package se.dravavia.utforarapp.tesrest.actionhandler.actions.alarmsound;

import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.generaldata.alarmsound.AlarmSoundDtoV2;
import se.dravavia.utforarapp.tesrest.model.generaldata.alarmsound.PriorityType;

public class SaveAlarmSoundActionV2 extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/alarmsound/v2";

    public String userUuid;
    public PriorityType priorityType;
    public AlarmSoundDtoV2 alarmSound;

    public SaveAlarmSoundActionV2() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setPriorityType(PriorityType priorityType) {
        this.priorityType = priorityType;
    }

    public void setAlarmSound(AlarmSoundDtoV2 alarmSound) {
        this.alarmSound = alarmSound;
    }
}
