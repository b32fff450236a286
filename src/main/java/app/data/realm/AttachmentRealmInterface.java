package app.data.realm;

import java.util.Date;

/**
 * One realmGet$/realmSet$ pair for each persisted field of Attachment.
 */
public interface AttachmentRealmInterface {
    String realmGet$AttachmentID();
    void realmSet$AttachmentID(String value);

    String realmGet$ContentType();
    void realmSet$ContentType(String value);

    int realmGet$Length();
    void realmSet$Length(int value);

    String realmGet$MD5();
    void realmSet$MD5(String value);

    String realmGet$Data();
    void realmSet$Data(String value);

    Date realmGet$DownloadedDate();
    void realmSet$DownloadedDate(Date value);
}
