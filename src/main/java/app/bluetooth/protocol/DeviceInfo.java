package app.bluetooth.protocol;

/**
 * Holder of a label and a validity flag, readable directly or through getters.
 */
public class DeviceInfo {
    public String label;
    public boolean valid;

    public String getLabel() {
        return label;
    }

    public boolean getValid() {
        return valid;
    }
}
