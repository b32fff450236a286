package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.generaldata.ListItemsDto;

public class GetVisitNamesAction extends BaseAction<ListItemsDto> {
    public static final String PATH = "/api/lists/visitnames";

    public GetVisitNamesAction() {
        super(GET, PATH, ListItemsDto.class);
    }
}
