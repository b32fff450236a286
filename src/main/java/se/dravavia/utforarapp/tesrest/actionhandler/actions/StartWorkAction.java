package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import java.util.Date;
import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;

/**
 * Punches the user in: the start of a work shift.
 */
public class StartWorkAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/workshift/start";

    public String personnelId;
    public Date startDate;

    public StartWorkAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setStartWork(String personnelId, Date startDate) {
        this.personnelId = personnelId;
        this.startDate = startDate;
    }
}
