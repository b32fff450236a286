package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import java.util.Date;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.personnelschedule.PersonnelSchedule;

public class GetColleagueScheduleAction extends BaseAction<PersonnelSchedule> {
    public static final String PATH = "/api/colleagues/schedule";

    public String id;
    public Date startDate;
    public Date endDate;

    public GetColleagueScheduleAction() {
        super(GET, PATH, PersonnelSchedule.class);
    }

    public GetColleagueScheduleAction(String id, Date startDate, Date endDate) {
        this();
        this.id = id;
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
