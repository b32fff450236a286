package se.dravavia.utforarapp.tesrest.model.actiondata.camera;

public class CameraInfo {
    public String mac;
    public String name;

    public String getMac() {
        return mac;
    }

    /** The camera chooser (an ArrayAdapter) lists cameras by this: their name. */
    @Override
    public String toString() {
        return name;
    }
}
