package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.department.LockInfoReceivedData;

public class GetLockInfoAction extends BaseAction<LockInfoReceivedData> {
    public static final String PATH = "/api/locks";

    public GetLockInfoAction() {
        super(GET, PATH, LockInfoReceivedData.class);
    }
}
