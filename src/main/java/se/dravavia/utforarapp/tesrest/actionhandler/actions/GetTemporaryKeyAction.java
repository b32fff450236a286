package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.gettemporarykey.TemporaryKeySentData;
import se.dravavia.utforarapp.tesrest.model.generaldata.TBDNDto;

public class GetTemporaryKeyAction extends BaseAction<TBDNDto> {
    public static final String PATH = "/api/locks/temporarykey";

    public TemporaryKeySentData temporaryKeySentData;

    public GetTemporaryKeyAction() {
        super(POST, PATH, TBDNDto.class);
    }

    public void setTemporaryKeySentData(TemporaryKeySentData temporaryKeySentData) {
        this.temporaryKeySentData = temporaryKeySentData;
    }

    @Override
    public Object getBody() {
        return temporaryKeySentData;
    }
}
