package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import java.util.Date;
import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;

/**
 * Punches the user out: the end of the work shift that started at startDate.
 */
public class StopWorkAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/workshift/stop";

    public String personnelId;
    public Date startDate;
    public Date stopDate;

    public StopWorkAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setStopWork(String personnelId, Date startDate, Date stopDate) {
        this.personnelId = personnelId;
        this.startDate = startDate;
        this.stopDate = stopDate;
    }
}
