package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.lock.UnregisterLockSentData;

public class UnregisterLockAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/locks/unregister";

    public UnregisterLockSentData unregisterLockSentData;

    public UnregisterLockAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setUnregisterLockSentData(UnregisterLockSentData unregisterLockSentData) {
        this.unregisterLockSentData = unregisterLockSentData;
    }

    @Override
    public Object getBody() {
        return unregisterLockSentData;
    }
}
