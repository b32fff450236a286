package se.dravavia.utforarapp.data.models;

import app.data.realm.MessageRealmInterface2;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * A note written about a person.
 */
public class Note extends RealmObject implements MessageRealmInterface2 {

    private String personId;
    private Date Time;
    private String Text;
    private String Personnel;

    @PrimaryKey
    private String PrimaryKey;

    public Note() {
    }

    public String getPersonId() {
        return realmGet$personId();
    }

    public void setPersonId(String personId) {
        realmSet$personId(personId);
    }

    public Date getTime() {
        return realmGet$Time();
    }

    public void setTime(Date time) {
        realmSet$Time(time);
    }

    public String getText() {
        return realmGet$Text();
    }

    public void setText(String text) {
        realmSet$Text(text);
    }

    public String getPersonnel() {
        return realmGet$Personnel();
    }

    public void setPersonnel(String personnel) {
        realmSet$Personnel(personnel);
    }

    public String getPrimaryKey() {
        return realmGet$PrimaryKey();
    }

    public void setPrimaryKey(String primaryKey) {
        realmSet$PrimaryKey(primaryKey);
    }

    @Override
    public String realmGet$personId() {
        return personId;
    }

    @Override
    public void realmSet$personId(String value) {
        this.personId = value;
    }

    @Override
    public Date realmGet$Time() {
        return Time;
    }

    @Override
    public void realmSet$Time(Date value) {
        this.Time = value;
    }

    @Override
    public String realmGet$Text() {
        return Text;
    }

    @Override
    public void realmSet$Text(String value) {
        this.Text = value;
    }

    @Override
    public String realmGet$Personnel() {
        return Personnel;
    }

    @Override
    public void realmSet$Personnel(String value) {
        this.Personnel = value;
    }

    @Override
    public String realmGet$PrimaryKey() {
        return PrimaryKey;
    }

    @Override
    public void realmSet$PrimaryKey(String value) {
        this.PrimaryKey = value;
    }
}
