package se.dravavia.utforarapp.data.models;

import app.data.realm.AlarmForwardRealmInterface;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The colleague an alarm was forwarded to.
 */
public class AlarmForward extends RealmObject implements AlarmForwardRealmInterface {

    @PrimaryKey
    private String AlarmId;

    private String ColleagueId;

    public AlarmForward() {
    }

    public String getAlarmId() {
        return realmGet$AlarmId();
    }

    public void setAlarmId(String alarmId) {
        realmSet$AlarmId(alarmId);
    }

    public String getColleagueId() {
        return realmGet$ColleagueId();
    }

    public void setColleagueId(String colleagueId) {
        realmSet$ColleagueId(colleagueId);
    }

    @Override
    public String realmGet$AlarmId() {
        return AlarmId;
    }

    @Override
    public void realmSet$AlarmId(String value) {
        this.AlarmId = value;
    }

    @Override
    public String realmGet$ColleagueId() {
        return ColleagueId;
    }

    @Override
    public void realmSet$ColleagueId(String value) {
        this.ColleagueId = value;
    }
}
