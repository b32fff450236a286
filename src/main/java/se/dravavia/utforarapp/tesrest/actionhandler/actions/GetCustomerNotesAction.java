package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.generaldata.NoteDto;

public class GetCustomerNotesAction extends BaseAction<List<NoteDto>> {
    public static final String PATH = "/api/persons/notes";

    public String personId;

    public GetCustomerNotesAction() {
        super(GET, PATH, new TypeToken<List<NoteDto>>() {
        }.getType());
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }
}
