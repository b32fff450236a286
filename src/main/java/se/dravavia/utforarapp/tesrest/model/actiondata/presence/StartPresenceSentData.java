package se.dravavia.utforarapp.tesrest.model.actiondata.presence;

import java.util.Date;

public class StartPresenceSentData {
    public String presenceId;
    public String personnelId;
    public Date startDate;
    public String latitude;
    public String longitude;
    public String gpsAccuracy;
    public String name;
    public String phoneNumber;
    public String bleVerificationType;

    public StartPresenceSentData() {
    }

    public StartPresenceSentData(String presenceId, String personnelId, Date startDate, String latitude, String longitude, String gpsAccuracy, String name, String phoneNumber, String bleVerificationType) {
        this.presenceId = presenceId;
        this.personnelId = personnelId;
        this.startDate = startDate;
        this.latitude = latitude;
        this.longitude = longitude;
        this.gpsAccuracy = gpsAccuracy;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.bleVerificationType = bleVerificationType;
    }
}
