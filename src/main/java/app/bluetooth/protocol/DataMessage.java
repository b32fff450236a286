/*
 * A message with a numeric code and its own copy of the byte payload, made at construction.
 */
package app.bluetooth.protocol;

public class DataMessage extends Message2 {
    public int code;
    public byte[] payload;

    public DataMessage(int kind, int code, byte[] data) {
        super(kind);
        this.code = code;

        this.payload = new byte[data.length];
        System.arraycopy(data, 0, payload, 0, data.length);
    }
}
