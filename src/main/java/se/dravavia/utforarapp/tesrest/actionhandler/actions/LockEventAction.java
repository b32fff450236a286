package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import java.util.Date;
import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;

/**
 * Reports one lock operation: the lock, what was done, for whom, its result and the battery.
 */
public class LockEventAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/locks/event";

    public Short battStatus;
    public int time;
    public Integer retry;
    public String deviceAddress;
    public short lockOperation;
    public Date date;
    public String personId;
    public String personnelId;
    public short result;
    public Short statusCode;
    public Integer subCommand;

    public LockEventAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setLockEvent(Short battStatus, int time, Integer retry, String deviceAddress, short lockOperation, Date date,
                             String personId, String personnelId, short result, Short statusCode, Integer subCommand) {
        this.battStatus = battStatus;
        this.time = time;
        this.retry = retry;
        this.deviceAddress = deviceAddress;
        this.lockOperation = lockOperation;
        this.date = date;
        this.personId = personId;
        this.personnelId = personnelId;
        this.result = result;
        this.statusCode = statusCode;
        this.subCommand = subCommand;
    }
}
