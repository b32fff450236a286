package se.dravavia.utforarapp.tesrest.model.actiondata.visit;

import java.util.Date;
import java.util.List;
import se.dravavia.utforarapp.tesrest.model.generaldata.ActionDto;

public class NonFinishedVisitSentData {
    public String id;
    public String name;
    public List<String> personIds;
    public List<ActionDto> actions;
    public Date startDate;
    public String startVerification;
    public Date endDate;
    public String endVerification;
    public boolean timeChanged;
    public String exceptionId;

    public NonFinishedVisitSentData() {
    }

    public NonFinishedVisitSentData(String id, String name, List<String> personIds, List<ActionDto> actions, Date startDate, String startVerification, Date endDate, String endVerification, boolean timeChanged, String exceptionId) {
        this.id = id;
        this.name = name;
        this.personIds = personIds;
        this.actions = actions;
        this.startDate = startDate;
        this.startVerification = startVerification;
        this.endDate = endDate;
        this.endVerification = endVerification;
        this.timeChanged = timeChanged;
        this.exceptionId = exceptionId;
    }
}
