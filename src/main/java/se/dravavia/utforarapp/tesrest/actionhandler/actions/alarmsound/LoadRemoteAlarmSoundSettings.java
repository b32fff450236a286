package se.dravavia.utforarapp.tesrest.actionhandler.actions.alarmsound;

import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.generaldata.alarmsound.AlarmSoundSettingsDto;

public class LoadRemoteAlarmSoundSettings extends BaseAction<AlarmSoundSettingsDto> {
    public static final String PATH = "/api/alarmsound";

    public String userUuid;

    public LoadRemoteAlarmSoundSettings() {
        super(GET, PATH, AlarmSoundSettingsDto.class);
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
