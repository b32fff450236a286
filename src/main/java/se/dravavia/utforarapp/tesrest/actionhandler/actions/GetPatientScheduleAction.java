package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import com.google.gson.reflect.TypeToken;
import java.util.Date;
import java.util.List;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.generaldata.PatientScheduleDto;

public class GetPatientScheduleAction extends BaseAction<List<PatientScheduleDto>> {
    public static final String PATH = "/api/persons/schedule";

    public String id;
    public Date startDate;
    public Date endDate;

    public GetPatientScheduleAction() {
        super(GET, PATH, new TypeToken<List<PatientScheduleDto>>() {
        }.getType());
    }

    public GetPatientScheduleAction(String id, Date startDate, Date endDate) {
        this();
        this.id = id;
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
