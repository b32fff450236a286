package se.dravavia.utforarapp.tesrest.model.actiondata.camera;

import java.util.List;

public class PersonCamerasReceivedData {
    public List<CameraInfo> personCameras;

    public List<CameraInfo> getPersonCameras() {
        return personCameras;
    }
}
