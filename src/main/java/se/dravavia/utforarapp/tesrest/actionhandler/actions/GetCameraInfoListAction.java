package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.camera.PersonCamerasReceivedData;

public class GetCameraInfoListAction extends BaseAction<PersonCamerasReceivedData> {
    public static final String PATH = "/api/cameras";

    public String personId;

    public GetCameraInfoListAction() {
        super(GET, PATH, PersonCamerasReceivedData.class);
    }

    public void setData(String personId) {
        this.personId = personId;
    }
}
