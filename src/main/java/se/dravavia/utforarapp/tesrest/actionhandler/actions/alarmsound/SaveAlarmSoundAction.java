package se.dravavia.utforarapp.tesrest.actionhandler.actions.alarmsound;

import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.generaldata.alarmsound.AlarmSoundDto;
import se.dravavia.utforarapp.tesrest.model.generaldata.alarmsound.PriorityType;

public class SaveAlarmSoundAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/alarmsound";

    public String userUuid;
    public PriorityType priorityType;
    public AlarmSoundDto alarmSound;

    public SaveAlarmSoundAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setPriorityType(PriorityType priorityType) {
        this.priorityType = priorityType;
    }

    public void setAlarmSound(AlarmSoundDto alarmSound) {
        this.alarmSound = alarmSound;
    }
}
