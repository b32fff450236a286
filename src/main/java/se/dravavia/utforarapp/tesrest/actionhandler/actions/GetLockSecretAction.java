package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.generaldata.LockSecretDto;

public class GetLockSecretAction extends BaseAction<LockSecretDto> {
    public static final String PATH = "/api/locks/secret";

    public String deviceAddress;

    public GetLockSecretAction() {
        super(GET, PATH, LockSecretDto.class);
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }
}
