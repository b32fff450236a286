package se.dravavia.utforarapp.tesrest.model.actiondata.assistance;

import java.util.Date;
import java.util.List;
import se.dravavia.utforarapp.tesrest.model.generaldata.WorkTimeDto;

public class EndAssistanceSentData {
    public String personId;
    public Date start;
    public String startVerification;
    public Date stop;
    public String stopVerification;
    public boolean timeChanged;
    public List<WorkTimeDto> workTimes;

    public EndAssistanceSentData() {
    }

    public EndAssistanceSentData(String personId, Date start, String startVerification, Date stop, String stopVerification, boolean timeChanged, List<WorkTimeDto> workTimes) {
        this.personId = personId;
        this.start = start;
        this.startVerification = startVerification;
        this.stop = stop;
        this.stopVerification = stopVerification;
        this.timeChanged = timeChanged;
        this.workTimes = workTimes;
    }
}
