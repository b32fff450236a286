package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.generaldata.FirmwareVersionDto;

public class GetFirmwareAction extends BaseAction<FirmwareVersionDto> {
    public static final String PATH = "/api/locks/firmware";

    public String firmwareVersion;

    public GetFirmwareAction() {
        super(GET, PATH, FirmwareVersionDto.class);
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }
}
