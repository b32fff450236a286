package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.personnelschedule.PersonnelSchedule;

public class GetScheduleAction extends BaseAction<PersonnelSchedule> {
    public static final String PATH = "/api/schedule";

    public GetScheduleAction() {
        super(GET, PATH, PersonnelSchedule.class);
    }
}
