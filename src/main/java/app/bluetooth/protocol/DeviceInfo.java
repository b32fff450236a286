package app.bluetooth.protocol;

/**
 * Holder of a label and a validity flag, readable directly or through getters.
 */
public class DeviceInfo {
    public String label;
    public boolean valid;
    /** The seconds a DorneVex stays open, as its settings write them. */
    public int openSeconds;

    public String getLabel() {
        return label;
    }

    public boolean getValid() {
        return valid;
    }

    /** The DorneVex settings as they go to the server: the open time and whether a new secret is written (not the secret). */
    @Override
    public String toString() {
        return "openSeconds: " + openSeconds + "\r\nnewSecret: " + valid;
    }
}
