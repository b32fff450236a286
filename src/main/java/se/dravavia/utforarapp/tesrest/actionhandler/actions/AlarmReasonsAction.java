package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.generaldata.ListItemsDto;

public class AlarmReasonsAction extends BaseAction<ListItemsDto> {
    public static final String PATH = "/api/lists/alarmreasons";

    public AlarmReasonsAction() {
        super(GET, PATH, ListItemsDto.class);
    }
}
