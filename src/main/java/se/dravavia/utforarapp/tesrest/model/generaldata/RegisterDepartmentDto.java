package se.dravavia.utforarapp.tesrest.model.generaldata;

public class RegisterDepartmentDto {
    public Integer beepVoiceAlarm;
    public Integer beepTechAlarm;
}
