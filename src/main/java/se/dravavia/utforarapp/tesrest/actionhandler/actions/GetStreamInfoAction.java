package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.camera.StreamInfo;

public class GetStreamInfoAction extends BaseAction<StreamInfo> {
    public static final String PATH = "/api/cameras/stream";

    public String personId;
    public String mac;

    public GetStreamInfoAction() {
        super(GET, PATH, StreamInfo.class);
    }

    public void setData(String personId, String mac) {
        this.personId = personId;
        this.mac = mac;
    }
}
