package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.generaldata.ListItemsDto;

public class GetActivityTypesAction extends BaseAction<ListItemsDto> {
    public static final String PATH = "/api/lists/activitytypes";

    public GetActivityTypesAction() {
        super(GET, PATH, ListItemsDto.class);
    }
}
