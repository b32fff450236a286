package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.registerrfid.RegisterRfidSentData;

public class RegisterRfidAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/rfid";

    public RegisterRfidSentData registerRfidSentData;

    public RegisterRfidAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setRegisterRfidSentData(RegisterRfidSentData registerRfidSentData) {
        this.registerRfidSentData = registerRfidSentData;
    }

    @Override
    public Object getBody() {
        return registerRfidSentData;
    }
}
