package se.dravavia.utforarapp.tesrest.model.actiondata.visit;

import java.util.Date;
import java.util.List;
import se.dravavia.utforarapp.tesrest.model.generaldata.ActionDto;

public class StartVisitSentData {
    public String id;
    public String name;
    public List<String> personIds;
    public List<ActionDto> actions;
    public Date startDate;
    public String startVerification;

    public StartVisitSentData() {
    }

    public StartVisitSentData(String id, String name, List<String> personIds, List<ActionDto> actions, Date startDate, String startVerification) {
        this.id = id;
        this.name = name;
        this.personIds = personIds;
        this.actions = actions;
        this.startDate = startDate;
        this.startVerification = startVerification;
    }
}
