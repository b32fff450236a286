package se.dravavia.utforarapp.tesrest.model.actiondata.updatevisit;

import java.util.Date;
import java.util.List;
import se.dravavia.utforarapp.tesrest.model.actiondata.gethistory.VisitStatusType;
import se.dravavia.utforarapp.tesrest.model.generaldata.ActionDto;

public class UpdateVisitSentData {
    public String id;
    public String name;
    public VisitStatusType status;
    public List<String> personIds;
    public Date startTime;
    public Date stopTime;
    public String exceptionId;
    public String exceptionText;
    public List<ActionDto> actions;
}
