package se.dravavia.utforarapp.data.models;

/**
 * A new position of an alarm from the server: an indoor position name or geo coordinates, as
 * isIndoor tells.
 */
public class AlarmPositionUpdate {

    private String alarmId;
    private String alarmPosition;
    private boolean isIndoor;

    public AlarmPositionUpdate(String alarmId, String alarmPosition, boolean isIndoor) {
        this.alarmId = alarmId;
        this.alarmPosition = alarmPosition;
        this.isIndoor = isIndoor;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public String getAlarmPosition() {
        return alarmPosition;
    }

    public boolean isIndoor() {
        return isIndoor;
    }
}
