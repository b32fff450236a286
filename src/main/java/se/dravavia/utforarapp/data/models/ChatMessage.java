package se.dravavia.utforarapp.data.models;

import app.data.realm.MessageRealmInterface3;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * A chat message between two colleagues. Messages written here and not yet confirmed by the server
 * carry a negative Id.
 */
public class ChatMessage extends RealmObject implements MessageRealmInterface3 {

    @PrimaryKey
    private int Id;

    private int SequenceNumber;
    private String FromPersonnelId;
    private String ToPersonnelId;
    private Date Time;
    private String MessageBody;
    private boolean Seen;

    public ChatMessage() {
    }

    public int getId() {
        return realmGet$Id();
    }

    public void setId(int id) {
        realmSet$Id(id);
    }

    public int getSequenceNumber() {
        return realmGet$SequenceNumber();
    }

    public void setSequenceNumber(int sequenceNumber) {
        realmSet$SequenceNumber(sequenceNumber);
    }

    public String getFromPersonnelId() {
        return realmGet$FromPersonnelId();
    }

    public void setFromPersonnelId(String fromPersonnelId) {
        realmSet$FromPersonnelId(fromPersonnelId);
    }

    public String getToPersonnelId() {
        return realmGet$ToPersonnelId();
    }

    public void setToPersonnelId(String toPersonnelId) {
        realmSet$ToPersonnelId(toPersonnelId);
    }

    public Date getTime() {
        return realmGet$Time();
    }

    public void setTime(Date time) {
        realmSet$Time(time);
    }

    public String getMessageBody() {
        return realmGet$MessageBody();
    }

    public void setMessageBody(String messageBody) {
        realmSet$MessageBody(messageBody);
    }

    public boolean isSeen() {
        return realmGet$Seen();
    }

    public void setSeen(boolean seen) {
        realmSet$Seen(seen);
    }

    @Override
    public int realmGet$Id() {
        return Id;
    }

    @Override
    public void realmSet$Id(int value) {
        this.Id = value;
    }

    @Override
    public int realmGet$SequenceNumber() {
        return SequenceNumber;
    }

    @Override
    public void realmSet$SequenceNumber(int value) {
        this.SequenceNumber = value;
    }

    @Override
    public String realmGet$FromPersonnelId() {
        return FromPersonnelId;
    }

    @Override
    public void realmSet$FromPersonnelId(String value) {
        this.FromPersonnelId = value;
    }

    @Override
    public String realmGet$ToPersonnelId() {
        return ToPersonnelId;
    }

    @Override
    public void realmSet$ToPersonnelId(String value) {
        this.ToPersonnelId = value;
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
    public String realmGet$MessageBody() {
        return MessageBody;
    }

    @Override
    public void realmSet$MessageBody(String value) {
        this.MessageBody = value;
    }

    @Override
    public boolean realmGet$Seen() {
        return Seen;
    }

    @Override
    public void realmSet$Seen(boolean value) {
        this.Seen = value;
    }
}
