package se.dravavia.utforarapp.tesrest.model.generaldata.alarmsound;

public class AlarmSoundSettingsDto {
    public boolean alarmSignal;
    public AlarmSoundDtoV2 priority1;
    public AlarmSoundDtoV2 priority2;
    public AlarmSoundDtoV2 priority3;
    public AlarmSoundDtoV2 priority4;

    public AlarmSoundDtoV2 getAlarmSound(int priority) {
        switch (priority) {
            case 1:
                return priority1;
            case 2:
                return priority2;
            case 3:
                return priority3;
            default:
                return priority4;
        }
    }
}
