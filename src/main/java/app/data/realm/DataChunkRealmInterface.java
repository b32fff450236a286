package app.data.realm;

/**
 * One realmGet$/realmSet$ pair for each persisted field of FirmwareVersion.
 */
public interface DataChunkRealmInterface {
    String realmGet$Version();
    void realmSet$Version(String value);

    String realmGet$DataLength();
    void realmSet$DataLength(String value);

    String realmGet$DecodedDataLength();
    void realmSet$DecodedDataLength(String value);

    String realmGet$Data();
    void realmSet$Data(String value);

    int realmGet$Checksum();
    void realmSet$Checksum(int value);
}
