package se.dravavia.utforarapp.data.models;

import app.data.realm.AttachmentRealmInterface;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * A downloaded message attachment; Data holds its content as the server sent it.
 */
public class Attachment extends RealmObject implements AttachmentRealmInterface {

    @PrimaryKey
    private String AttachmentID;

    private String ContentType;
    private int Length;
    private String MD5;
    private String Data;
    private Date DownloadedDate;

    public Attachment() {
    }

    public String getAttachmentID() {
        return realmGet$AttachmentID();
    }

    public void setAttachmentID(String attachmentID) {
        realmSet$AttachmentID(attachmentID);
    }

    public String getContentType() {
        return realmGet$ContentType();
    }

    public void setContentType(String contentType) {
        realmSet$ContentType(contentType);
    }

    public int getLength() {
        return realmGet$Length();
    }

    public void setLength(int length) {
        realmSet$Length(length);
    }

    public String getMD5() {
        return realmGet$MD5();
    }

    public void setMD5(String md5) {
        realmSet$MD5(md5);
    }

    public String getData() {
        return realmGet$Data();
    }

    public void setData(String data) {
        realmSet$Data(data);
    }

    public Date getDownloadedDate() {
        return realmGet$DownloadedDate();
    }

    public void setDownloadedDate(Date downloadedDate) {
        realmSet$DownloadedDate(downloadedDate);
    }

    @Override
    public String realmGet$AttachmentID() {
        return AttachmentID;
    }

    @Override
    public void realmSet$AttachmentID(String value) {
        this.AttachmentID = value;
    }

    @Override
    public String realmGet$ContentType() {
        return ContentType;
    }

    @Override
    public void realmSet$ContentType(String value) {
        this.ContentType = value;
    }

    @Override
    public int realmGet$Length() {
        return Length;
    }

    @Override
    public void realmSet$Length(int value) {
        this.Length = value;
    }

    @Override
    public String realmGet$MD5() {
        return MD5;
    }

    @Override
    public void realmSet$MD5(String value) {
        this.MD5 = value;
    }

    @Override
    public String realmGet$Data() {
        return Data;
    }

    @Override
    public void realmSet$Data(String value) {
        this.Data = value;
    }

    @Override
    public Date realmGet$DownloadedDate() {
        return DownloadedDate;
    }

    @Override
    public void realmSet$DownloadedDate(Date value) {
        this.DownloadedDate = value;
    }
}
