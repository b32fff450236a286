package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.generaldata.PerformerRelayDto;

public class GetRelayAction extends BaseAction<PerformerRelayDto> {
    public static final String PATH = "/api/persons/relay";

    public String personId;

    public GetRelayAction() {
        super(GET, PATH, PerformerRelayDto.class);
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }
}
