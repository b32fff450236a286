package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.lock.RegisterLockSentData;

public class RegisterLockAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/locks/register";

    public RegisterLockSentData registerLockSentData;

    public RegisterLockAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setRegisterLockSentData(RegisterLockSentData registerLockSentData) {
        this.registerLockSentData = registerLockSentData;
    }

    @Override
    public Object getBody() {
        return registerLockSentData;
    }
}
