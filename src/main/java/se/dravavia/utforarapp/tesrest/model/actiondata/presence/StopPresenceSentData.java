package se.dravavia.utforarapp.tesrest.model.actiondata.presence;

import java.util.Date;

public class StopPresenceSentData {
    public String presenceId;
    public String personnelId;
    public Date endDate;
    public String latitude;
    public String longitude;
    public String gpsAccuracy;
    public String name;
    public String phoneNumber;
    public String bleVerificationType;
    public Date startDate;
    public String startVerificationType;
    public String stopVerificationType;

    public StopPresenceSentData() {
    }

    public StopPresenceSentData(String presenceId, String personnelId, Date endDate, String latitude, String longitude, String gpsAccuracy, String name, String phoneNumber, String bleVerificationType, Date startDate, String startVerificationType, String stopVerificationType) {
        this.presenceId = presenceId;
        this.personnelId = personnelId;
        this.endDate = endDate;
        this.latitude = latitude;
        this.longitude = longitude;
        this.gpsAccuracy = gpsAccuracy;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.bleVerificationType = bleVerificationType;
        this.startDate = startDate;
        this.startVerificationType = startVerificationType;
        this.stopVerificationType = stopVerificationType;
    }
}
