package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import java.util.Date;
import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;

/**
 * Reports a firmware upgrade of a lock: the version put on it and whether it succeeded.
 */
public class LockUpgradeAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/locks/upgrade";

    public String firmwareVersion;
    public String deviceAddress;
    public boolean success;
    public String personnelId;
    public Date date;

    public LockUpgradeAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setUpgrade(String firmwareVersion, String deviceAddress, boolean success, String personnelId, Date date) {
        this.firmwareVersion = firmwareVersion;
        this.deviceAddress = deviceAddress;
        this.success = success;
        this.personnelId = personnelId;
        this.date = date;
    }
}
