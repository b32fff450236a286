package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import com.google.gson.reflect.TypeToken;
import java.util.Date;
import java.util.List;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.gethistory.VisitReceivedData;

public class GetColleagueVisitHistory extends BaseAction<List<VisitReceivedData>> {
    public static final String PATH = "/api/colleagues/history";

    public String id;
    public Date startDate;
    public Date endDate;

    public GetColleagueVisitHistory() {
        super(GET, PATH, new TypeToken<List<VisitReceivedData>>() {
        }.getType());
    }

    public GetColleagueVisitHistory(String id, Date startDate, Date endDate) {
        this();
        this.id = id;
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
