package se.dravavia.utforarapp.tesrest.model.actiondata.assistance;

import java.util.Date;

public class StartAssistanceSentData {
    public String personId;
    public Date start;
    public String startVerification;
    public boolean timeChanged;

    public StartAssistanceSentData() {
    }

    public StartAssistanceSentData(String personId, Date start, String startVerification, boolean timeChanged) {
        this.personId = personId;
        this.start = start;
        this.startVerification = startVerification;
        this.timeChanged = timeChanged;
    }
}
