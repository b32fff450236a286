package se.dravavia.utforarapp.data.models;

import android.text.TextUtils;

import app.data.realm.MessageRealmInterface;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * A message sent to the user, optionally with one attachment.
 */
public class Message extends RealmObject implements MessageRealmInterface {

    @PrimaryKey
    private String id;

    private String From;
    private String Subject;
    private String Body;
    private Date SentDate;
    private String AttachmentType;
    private String AttachmentId;
    private boolean Read;

    public Message() {
    }

    public boolean hasAttachment() {
        return !TextUtils.isEmpty(realmGet$AttachmentId());
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getFrom() {
        return realmGet$From();
    }

    public void setFrom(String from) {
        realmSet$From(from);
    }

    public String getSubject() {
        return realmGet$Subject();
    }

    public void setSubject(String subject) {
        realmSet$Subject(subject);
    }

    public String getBody() {
        return realmGet$Body();
    }

    public void setBody(String body) {
        realmSet$Body(body);
    }

    public Date getSentDate() {
        return realmGet$SentDate();
    }

    public void setSentDate(Date sentDate) {
        realmSet$SentDate(sentDate);
    }

    public String getAttachmentType() {
        return realmGet$AttachmentType();
    }

    public void setAttachmentType(String attachmentType) {
        realmSet$AttachmentType(attachmentType);
    }

    public String getAttachmentId() {
        return realmGet$AttachmentId();
    }

    public void setAttachmentId(String attachmentId) {
        realmSet$AttachmentId(attachmentId);
    }

    public boolean isRead() {
        return realmGet$Read();
    }

    public void setRead(boolean read) {
        realmSet$Read(read);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public String realmGet$From() {
        return From;
    }

    @Override
    public void realmSet$From(String value) {
        this.From = value;
    }

    @Override
    public String realmGet$Subject() {
        return Subject;
    }

    @Override
    public void realmSet$Subject(String value) {
        this.Subject = value;
    }

    @Override
    public String realmGet$Body() {
        return Body;
    }

    @Override
    public void realmSet$Body(String value) {
        this.Body = value;
    }

    @Override
    public Date realmGet$SentDate() {
        return SentDate;
    }

    @Override
    public void realmSet$SentDate(Date value) {
        this.SentDate = value;
    }

    @Override
    public String realmGet$AttachmentType() {
        return AttachmentType;
    }

    @Override
    public void realmSet$AttachmentType(String value) {
        this.AttachmentType = value;
    }

    @Override
    public String realmGet$AttachmentId() {
        return AttachmentId;
    }

    @Override
    public void realmSet$AttachmentId(String value) {
        this.AttachmentId = value;
    }

    @Override
    public boolean realmGet$Read() {
        return Read;
    }

    @Override
    public void realmSet$Read(boolean value) {
        this.Read = value;
    }
}
