package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.generaldata.PersonDto;

public class GetPersonInfoAction extends BaseAction<List<PersonDto>> {
    public static final String PATH = "/api/persons";

    public GetPersonInfoAction() {
        super(GET, PATH, new TypeToken<List<PersonDto>>() {
        }.getType());
    }
}
