package se.dravavia.utforarapp.tesrest.model.generaldata;

import se.dravavia.utforarapp.tesrest.model.actiondata.gethistory.VisitStatusType;
import java.util.Date;
import java.util.List;

public class VisitDto {
    public PersonDto person;
    public String visitName;
    public String departmentGuid;
    public String description;
    public Date startDateTime;
    public int duration;
    public String visitID;
    public String note;
    public String travelMode;
    public NextPlannedVisitDto nextPlannedVisit;
    public CoWorkerDto coWorker;
    public List<ScheduledServiceDto> serviceList;
    public boolean personInactive;
    public VisitStatusType status;

    public static class NextPlannedVisitDto {
        public Date dateTime;
        public String visitName;
        public String personnel;
    }

    public static class CoWorkerDto {
        public String dateTime;
        public String personnel;
        public String phone;
        public boolean mainVisit;
    }

    public static class ScheduledServiceDto {
        public String type;
        public String subType;
        public String serviceID;
        public String serviceName;
        public boolean autoJournal;
        public Integer itemCount;
    }
}
