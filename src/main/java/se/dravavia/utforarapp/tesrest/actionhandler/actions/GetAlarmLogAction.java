package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.generaldata.AlarmLogDto;

public class GetAlarmLogAction extends BaseAction<List<AlarmLogDto>> {
    public static final String PATH = "/api/alarms/log";

    public GetAlarmLogAction() {
        super(GET, PATH, new TypeToken<List<AlarmLogDto>>() {
        }.getType());
    }
}
