package se.dravavia.utforarapp.tesrest.model.generaldata;

import se.dravavia.utforarapp.tesrest.model.generaldata.beacon.PersonalAlarmWithBeaconDto;

public class AssistanceAlarmWithBeaconDto extends PersonalAlarmWithBeaconDto {
    public int assistanceType;
    public String alarmCode;

    public AssistanceAlarmWithBeaconDto() {
    }

    public AssistanceAlarmWithBeaconDto(PersonalAlarmWithBeaconDto alarm) {
        beacons = alarm.beacons;
        name = alarm.name;
        username = alarm.username;
        personnelId = alarm.personnelId;
        phoneNumber = alarm.phoneNumber;
    }
}
