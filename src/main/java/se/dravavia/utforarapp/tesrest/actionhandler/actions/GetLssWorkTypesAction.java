package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.generaldata.LssWorkTypesListDto;

public class GetLssWorkTypesAction extends BaseAction<LssWorkTypesListDto> {
    public static final String PATH = "/api/lss/worktypes";

    public GetLssWorkTypesAction() {
        super(GET, PATH, LssWorkTypesListDto.class);
    }
}
