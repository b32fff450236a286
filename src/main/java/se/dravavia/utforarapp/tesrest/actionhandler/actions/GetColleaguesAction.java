package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.generaldata.ColleagueDto;

public class GetColleaguesAction extends BaseAction<List<ColleagueDto>> {
    public static final String PATH = "/api/colleagues";

    public GetColleaguesAction() {
        super(GET, PATH, new TypeToken<List<ColleagueDto>>() {
        }.getType());
    }
}
