package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.gethistory.VisitReceivedData;

public class VisitHistoryAction extends BaseAction<List<VisitReceivedData>> {
    public static final String PATH = "/api/visits/history";

    public VisitHistoryAction() {
        super(GET, PATH, new TypeToken<List<VisitReceivedData>>() {
        }.getType());
    }
}
