package se.dravavia.utforarapp.tesrest.model.actiondata.gethistory;

import java.util.Date;
import java.util.List;

public class VisitReceivedData {
    public String id;
    public String personId;
    public String departmentId;
    public String name;
    public VisitStatusType status;
    public Date actualStartTime;
    public Date actualStopTime;
    public String exceptionId;
    public String exceptionText;
    public boolean approved;
    public boolean locked;
    public List<PerformedActionReceivedData> actions;
    public String personName;
}
