package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.generaldata.AlarmDto;

public class GetAllAlarmsAction extends BaseAction<List<AlarmDto>> {
    public static final String PATH = "/api/alarms";

    public GetAllAlarmsAction() {
        super(GET, PATH, new TypeToken<List<AlarmDto>>() {
        }.getType());
    }
}
