package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.services.ServicesReceivedData;

public class GetServicesAction extends BaseAction<ServicesReceivedData> {
    public static final String PATH = "/api/services";

    public GetServicesAction() {
        super(GET, PATH, ServicesReceivedData.class);
    }
}
