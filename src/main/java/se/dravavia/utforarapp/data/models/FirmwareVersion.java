package se.dravavia.utforarapp.data.models;

import app.data.realm.DataChunkRealmInterface;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A lock firmware image as the server sent it.
 */
public class FirmwareVersion extends RealmObject implements DataChunkRealmInterface {

    @PrimaryKey
    private String Version;

    private String DataLength;
    private String DecodedDataLength;
    private String Data;
    private int Checksum;

    public FirmwareVersion() {
    }

    public String getVersion() {
        return realmGet$Version();
    }

    public void setVersion(String version) {
        realmSet$Version(version);
    }

    public String getDataLength() {
        return realmGet$DataLength();
    }

    public void setDataLength(String dataLength) {
        realmSet$DataLength(dataLength);
    }

    public String getDecodedDataLength() {
        return realmGet$DecodedDataLength();
    }

    public void setDecodedDataLength(String decodedDataLength) {
        realmSet$DecodedDataLength(decodedDataLength);
    }

    public String getData() {
        return realmGet$Data();
    }

    public void setData(String data) {
        realmSet$Data(data);
    }

    public int getChecksum() {
        return realmGet$Checksum();
    }

    public void setChecksum(int checksum) {
        realmSet$Checksum(checksum);
    }

    @Override
    public String realmGet$Version() {
        return Version;
    }

    @Override
    public void realmSet$Version(String value) {
        this.Version = value;
    }

    @Override
    public String realmGet$DataLength() {
        return DataLength;
    }

    @Override
    public void realmSet$DataLength(String value) {
        this.DataLength = value;
    }

    @Override
    public String realmGet$DecodedDataLength() {
        return DecodedDataLength;
    }

    @Override
    public void realmSet$DecodedDataLength(String value) {
        this.DecodedDataLength = value;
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
    public int realmGet$Checksum() {
        return Checksum;
    }

    @Override
    public void realmSet$Checksum(int value) {
        this.Checksum = value;
    }
}
